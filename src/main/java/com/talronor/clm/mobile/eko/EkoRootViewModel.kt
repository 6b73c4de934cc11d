/*
 * Root view model of the eko program. Construction initialises the local repository, watches token
 * refresh results, freezes or defrosts the token as network state changes, and subscribes every
 * Single pushed on the shared update publisher. loadData resubscribes the virtual cards, customer,
 * tier, user, and CMS language streams into EkoRootState and posts events that tell screens to
 * refresh the QR code or react to a tier change. TOTP codes stream between generateTotpCode and
 * disposeTotpCode. clear undoes repository.init() after the base cleanup.
 */
package com.talronor.clm.mobile.eko

import android.app.Application
import com.talronor.clm.mobile.eko.EkoArchitecture.EkoRootState
import com.talronor.clm.mobile.eko.EkoArchitecture.GenerateTotpSuccessResult
import com.talronor.clm.mobile.eko.EkoArchitecture.RefreshQRCodeSuccessResult
import com.talronor.clm.mobile.eko.EkoArchitecture.TierChangedSuccessResult
import com.talronor.clm.mobileapp.cms.CmsContract
import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.ApplicationContract.ApplicationState.NetworkState
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

/**
 * The eko program's root view model: the member's virtual cards, customer, tier and login state
 * for the virtual card, the CMS languages, the TOTP codes, and the session's refresh token.
 */
class EkoRootViewModel(app: Application) : BaseViewModel<EkoRootState>(app), EkoArchitecture.EkoRootViewModel {

    /**
     * Every collaborator is resolved once, at construction, from the application's injector.
     */
    private val rootUseCase: RootContract.RootUseCase = app.injector().instance()
    private val applicationState: ApplicationContract.ApplicationState = app.injector().instance()
    private val memberUseCase: MemberContract.MemberUseCase = app.injector().instance()
    private val tierUseCase: TierContract.TierUseCase = app.injector().instance()
    private val fulfillmentUseCase: FulfillmentContract.FulfillmentUseCase = app.injector().instance()
    private val userUseCase: UserContract.UserUseCase = app.injector().instance()
    private val totpUseCase: TotpContract.TotpUseCase = app.injector().instance()
    private val cmsUseCase: CmsContract.UseCase = app.injector().instance()
    private val repository: Architecture.LocalRepository = app.injector().instance()
    /**
     * Other code pushes Singles onto this tagged subject, and this view model runs each one.
     */
    private val updatePublisher = app.injector().instance<PublishSubject<Single<Any>>>(RootContract.ROOT_UPDATE_PUBLISHER)

    /**
     * Each field holds the live subscription of one stream, so loadData and generateTotpCode can
     * dispose the previous one before subscribing again; without this, repeated calls would double
     * the subscriptions and the posted events.
     */
    private var virtualCardInfoDisposable: Disposable? = null
    private var customerDisposable: Disposable? = null
    private var tierDisposable: Disposable? = null
    private var userDisposable: Disposable? = null
    private var updateCmsLanguageDisposable: Disposable? = null
    private var totpDisposable: Disposable? = null

    init {
        // Runs first so the streams below read from an initialised repository; clear() calls
        // deInit to match.
        repository.init()
        // A refresh token the server no longer accepts sends the member to log in again.
        rootUseCase.updateToken().subscribeBy(onError = {}, onNext = { success ->
            if (!success) postEvent(ErrorResult(EkoArchitecture.RefreshTokenExpiredException()))
        }).addTo(disposables)
        // Errors are swallowed, which keeps the token freeze and defrost tied to every later
        // network change.
        applicationState.getNetworkState().subscribeBy(onError = {}, onNext = { network ->
            when (network) {
                // Only CONNECTED and WIFI defrost the token; any other network state freezes it.
                NetworkState.CONNECTED, NetworkState.WIFI -> rootUseCase.defrostingToken()
                else -> rootUseCase.freezeToken()
            }
        }).addTo(disposables)
        // Each emitted Single is subscribed once with an empty handler, so only its side effects
        // and error display matter; its subscription joins disposables.
        updatePublisher.subscribeWith(ViewModelObserver(this, func = { single ->
            single.subscribeWith(ViewModelSingleObserver(this, func = {})).addTo(disposables)
        })).addTo(disposables)
    }

    /**
     * Holds no data until loadData's streams emit.
     */
    override fun getDefaultViewState() = EkoRootState(null, null)

    /**
     * The virtual cards and customer streams both post RefreshQRCodeSuccessResult, so a change in
     * either refreshes the QR code; the tier stream posts the tier's code, which is null when
     * there is no tier.
     */
    override fun loadData() {
        virtualCardInfoDisposable?.dispose()
        virtualCardInfoDisposable = fulfillmentUseCase.getVirtualCards().subscribeWith(ViewModelObserver(this, func = {
            state = state.copy(identifiers = it)
            postEvent(RefreshQRCodeSuccessResult())
        })).addTo(disposables)
        customerDisposable?.dispose()
        customerDisposable = memberUseCase.getCustomer().subscribeWith(ViewModelObserver(this, func = {
            state = state.copy(customer = it.value)
            postEvent(RefreshQRCodeSuccessResult())
        })).addTo(disposables)
        tierDisposable?.dispose()
        tierDisposable = tierUseCase.getCustomerTier().subscribeWith(ViewModelObserver(this, func = {
            state = state.copy(tier = it.value)
            postEvent(TierChangedSuccessResult(it.value?.code))
        })).addTo(disposables)
        // The same dispose-then-resubscribe order applies to the user stream.
        userDisposable?.dispose()
        // A missing user record counts as logged out.
        userDisposable = userUseCase.getUserData().subscribeWith(ViewModelObserver(this, func = {
            state = state.copy(isLogged = it.value?.loggedIn ?: false)
        })).addTo(disposables)
        // Only the side effect of updating the CMS language configuration matters; errors are not
        // shown.
        updateCmsLanguageDisposable?.dispose()
        updateCmsLanguageDisposable = cmsUseCase.updateCmsLanguageConfiguration()
            .subscribeWith(ViewModelCompletableObserver(this, showError = false) {}).addTo(disposables)
    }

    /**
     * Runs once per call without error display; nothing tracks or cancels it besides disposables.
     */
    override fun updateTotpSeed() {
        totpUseCase.updateTotpSeed().subscribeWith(ViewModelCompletableObserver(this, showError = false)).addTo(disposables)
    }

    override fun generateTotpCode() {
        // Disposes the previous code stream first, so only one stream posts
        // GenerateTotpSuccessResult at a time.
        disposeTotpCode()
        totpDisposable = totpUseCase.getTotpCode().subscribeWith(ViewModelObserver(this, func = {
            postEvent(GenerateTotpSuccessResult(it))
        })).addTo(disposables)
    }

    /**
     * Disposing an already disposed or null subscription does nothing, so repeated calls are
     * harmless.
     */
    override fun disposeTotpCode() {
        totpDisposable?.dispose()
    }

    override fun clear() {
        super.clear()
        // Runs after super.clear(), the reverse of init, where repository.init() comes first.
        repository.deInit()
    }
}
