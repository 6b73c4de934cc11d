package com.talronor.clm.mobile.eko.dashboard.header

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Loads the eko header of a member: refreshes the customer, the tiers and the virtual cards when
 * attached, polls the unread message count every 30 seconds while attached, saves the push token,
 * and combines customer, points, tier and count.
 */
class EkoHeaderDashboardComponentModel(
    private val useCase: MemberContract.MemberUseCase,
    private val tierUseCase: TierContract.TierUseCase,
    private val points: Observable<PureFabricationContract.CLMPoints>,
    private val messageUseCase: MessageBoardContract.UseCase,
    private val fulfillmentUseCase: FulfillmentContract.FulfillmentUseCase,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    override val componentTag: String? = null,
    private val notificationRepository: NotificationContract.NotificationRepository,
    private val context: Context
) : BaseDashboardComponentModel<HeaderDashboardModel>() {

    private var refreshMessageCountDisposable: Disposable? = null
    private val unreadMessageCount: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    override fun onViewAttached() {
        useCase.updateCustomer().subscribeWith(DashboardComponentCompletableObserver(this, "Update customer error:")).addTo(disposables)
        tierUseCase.updateCustomerTiers().subscribeWith(DashboardComponentCompletableObserver(this, "Update tiers error:")).addTo(disposables)
        fulfillmentUseCase.updateVirtualCards().subscribeWith(DashboardComponentCompletableObserver(this, "Update virtual cards error:")).addTo(disposables)
        refreshMessageCountDisposable?.dispose()
        refreshMessageCountDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
            .flatMapMaybe {
                messageUseCase.getUnreadMessagesCount().toMaybe()
                    .doOnError { e -> ClmLogger.log("Get unread message count err: $e") }
                    .onErrorComplete()
            }
            .subscribeBy(onError = { ClmLogger.log("Get unread message count err: $it") }) { unreadMessageCount.onNext(it) }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        refreshMessageCountDisposable?.dispose()
    }

    override fun runTasks() {
        synchronizationUseCase.isLastUpdate(CustomerDetails::class.java)
            .subscribeBy(onError = {}) {
                onLoadingStateChange(if (it) Architecture.CLMLoadingState.LOADED else Architecture.CLMLoadingState.LOADING)
            }.addTo(disposables)

        // Without Firebase set up (no google-services settings) there is no push token to save.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                notificationRepository.saveFirebaseToken(it.token)
                    .subscribeBy(onError = { e -> ClmLogger.log("Update token firebase err: $e") })
                    .addTo(disposables)
            }
        }

        Observable.combineLatest(useCase.getCustomer(), points, tierUseCase.getCustomerTier(), unreadMessageCount)
        { customer, points, tier, count ->
            HeaderDashboardModel(customer.value ?: MemberContract.NO_CUSTOMER, points, tier, count)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)
    }
}
