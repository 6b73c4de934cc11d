package com.talronor.clm.mobile.eko.srb.dashboard.header

import android.content.Context
import android.util.Log
import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.communication.data.model.NotificationTokenBody
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.github.salomonbrys.kodein.instance
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.maps.MapsInitializer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class EkoSrbHeaderDashboardComponentModel(
    private val useCase: MemberContract.MemberUseCase,
    private val tierUseCase: TierContract.TierUseCase,
    private val fulfillmentUseCase: FulfillmentContract.FulfillmentUseCase,
    private val messageUseCase: MessageBoardContract.UseCase,
    private val notificationRepository: NotificationContract.NotificationRepository,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    override val componentTag: String? = null,
    private val parametersUseCase: ParametersContract.ParametersUseCase,
    private val context: Context
) : BaseDashboardComponentModel<HeaderDashboardModel>() {

    private var refreshMessageCountDisposable: Disposable? = null
    private val unreadMessageCount: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    override fun onViewAttached() {
        useCase.updateCustomer()
            .subscribeBy(onError = {
                ClmLogger.log("Update customer err: $it")
            })
            .addTo(disposables)

        tierUseCase.updateCustomerTiers()
            .subscribeBy (onError = {
                ClmLogger.log("Update customer tiers err: $it")
            })
            .addTo(disposables)

        tierUseCase.updateProgressTrackers()
            .subscribeBy (onError = {
                ClmLogger.log("Update customer trackers err: $it")
            })
            .addTo(disposables)

        fulfillmentUseCase.updateVirtualCards()
            .subscribeBy (onError = {
                ClmLogger.log("Update customer tiers err: $it")
            })
            .addTo(disposables)

        // Poll the unread message count every 30 seconds while the view is attached
        refreshMessageCountDisposable?.dispose()
        refreshMessageCountDisposable =
            Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMapMaybe {
                    messageUseCase.getUnreadMessagesCount().toMaybe()
                        .doOnError { e -> ClmLogger.log("Get unread message count err: $e") }
                        .onErrorComplete()
                }
                .subscribeBy( onError = {
                    ClmLogger.log("Get unread message count err: $it")
                }) {
                    unreadMessageCount.onNext(it)
                }
    }

    override fun onViewDetached() {
        refreshMessageCountDisposable?.dispose()
    }

    override fun runTasks() {
        synchronizationUseCase.isLastUpdate(CustomerDetails::class.java)
            .subscribeBy ( onError = {
                ClmLogger.log("Is last update customer details err: $it")
            }) {
                if (it) onLoadingStateChange(Architecture.CLMLoadingState.LOADED)
                else onLoadingStateChange(Architecture.CLMLoadingState.LOADING)
            }.addTo(disposables)

        if (context.injector().instance<PlatformProvider>().isHuawei()) {
            MapsInitializer.initialize(context)

            saveHuaweiToken()
        } else if (FirebaseApp.getApps(context).isNotEmpty()) { // without Firebase settings there is no token
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                ClmLogger.log("Saving firebase token")
                notificationRepository.saveFirebaseToken(it.token).subscribeBy(
                    onError = { throwable ->
                        ClmLogger.log("Update token firebase err: $throwable")
                    }
                ).addTo(disposables)
            }.addOnFailureListener {
                ClmLogger.log("get firebase token error: ${it.message}")
            }
        }

        Observable.combineLatest(
            useCase.getCustomer(),
            tierUseCase.getCustomerTier()
                .switchMap { tier ->
                    if (tier.value != null)
                        tierUseCase.getNextCustomerTier(tier.value!!).map { Pair(tier, it) }
                    else
                        Observable.just(Pair(ClmOptional.of(null), ClmOptional.of(null)))
                },
            tierUseCase.getProgressTrackers(),
            unreadMessageCount
            ) { customer, tier, trackers, messageCount ->
            HeaderDashboardModel(
                customer = customer.value ?: EkoSrbHeaderDashboardComponentController.NO_CUSTOMER,
                tier = tier.first,
                nextTier = tier.second.value,
                progressTracker = trackers.find { it.recognitionSchemaCode == RECOGNITION_SCHEMA_CODE },
                unreadMessageCount = messageCount
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)
    }

    private fun saveHuaweiToken() {
        object : Thread() {
            override fun run() {
                try {
                    val appId = AGConnectOptionsBuilder().build(context)
                        .getString("client/app_id")
                    val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                    sendRegTokenToServer(token)
                } catch (e: ApiException) {
                    Log.e("DEVICE_TOKEN_HUAWEI", "get token failed, $e")
                }
            }
        }.start()
    }

    private fun sendRegTokenToServer(deviceToken: String?) {
        deviceToken?.let {
            notificationRepository.saveFirebaseToken(deviceToken, NotificationTokenBody.MOBILE_SYSTEM_HUAWEI).subscribeBy(
                onError = { throwable ->
                    ClmLogger.log("Update token firebase err: $throwable")
                }
            ).addTo(disposables)
        }
    }

    companion object {
        private const val RECOGNITION_SCHEMA_CODE = "Default Schema"
    }
}
