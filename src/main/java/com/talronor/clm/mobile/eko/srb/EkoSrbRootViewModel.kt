/*
 * Acts as the root view model for the eko srb screens, holding the signed-in customer's card
 * identifiers, customer, tier, login flag and survey text in EkoRootState. On construction it
 * starts the local repository and subscribes to token refresh, network changes and two shared
 * publishers. loadData then starts several independent loaders. Most loaders keep their
 * subscription in a field and dispose the previous one before resubscribing, so a repeated call
 * replaces a stream instead of duplicating it. Results are copied into state or posted as one-shot
 * events. getSatisfaction caches the current survey, which answerSatisfaction reads. clear tears
 * down the subscriptions and the repository.
 */
package com.talronor.clm.mobile.eko.srb

import android.app.Application
import com.talronor.clm.mobile.eko.EkoArchitecture
import com.talronor.clm.mobile.eko.EkoArchitecture.EkoRootState
import com.talronor.clm.mobile.eko.EkoArchitecture.EkoRootViewModel
import com.talronor.clm.mobile.eko.EkoArchitecture.GenerateTotpSuccessResult
import com.talronor.clm.mobile.eko.EkoArchitecture.RefreshQRCodeSuccessResult
import com.talronor.clm.mobile.eko.EkoArchitecture.TierChangedSuccessResult
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract.EkoSrbDedicatedUseCase
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract.SatisfactionPushResult
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract.SurveySatisfactionAnswerResult
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.cms.CmsContract
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.ApplicationContract.ApplicationState.NetworkState
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.ClmLogger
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

internal class EkoSrbRootViewModel(app: Application) : BaseViewModel<EkoRootState>(app), EkoRootViewModel {

    /**
     * Eager fields resolve at construction. Lazy fields resolve on first use, so member, tier and
     * fulfillment use cases are only looked up when loadData runs; applicationState is used in
     * init, so it resolves immediately anyway.
     */
    private val rootUseCase: RootContract.RootUseCase = app.injector().instance()
    private val applicationState: ApplicationContract.ApplicationState by lazy { app.injector().instance<ApplicationContract.ApplicationState>() }
    private val memberUseCase: MemberContract.MemberUseCase by lazy { app.injector().instance<MemberContract.MemberUseCase>() }
    private val tierUseCase: TierContract.TierUseCase by lazy { app.injector().instance<TierContract.TierUseCase>() }
    private val fulfillmentUseCase: FulfillmentContract.FulfillmentUseCase by lazy { app.injector().instance<FulfillmentContract.FulfillmentUseCase>() }
    private val userUseCase: UserContract.UserUseCase = app.injector().instance()
    private val totpUseCase: TotpContract.TotpUseCase = app.injector().instance()
    private val cmsUseCase: CmsContract.UseCase = app.injector().instance()
    private val ekoSrbUseCase: EkoSrbDedicatedUseCase = app.injector().instance()
    private val cmsPagesUseCase: CmsPagesContract.UseCase = app.injector().instance()

    /**
     * Each of these fields holds the latest subscription of one stream, so its loader or clear can
     * cancel that stream before starting another.
     */
    private var virtualCardInfoDisposable: Disposable? = null
    private var customerDisposable: Disposable? = null
    private var totpDisposable: Disposable? = null
    private var updateCmsLanguageDisposable: Disposable? = null
    private var userDisposable: Disposable? = null
    private var tierDisposable: Disposable? = null
    private val repository: Architecture.LocalRepository = app.injector().instance()
    /**
     * A shared subject of Singles: every Single emitted into it is subscribed here, so other
     * components can run work bound to this view model's disposables.
     */
    private val updatePublisher = app.injector().instance<PublishSubject<Single<Any>>>(RootContract.ROOT_UPDATE_PUBLISHER)
    private val pushObserver = app.injector().instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER)

    private var updateSatisfactionDescriptionDisposable: Disposable? = null
    private var getSatisfactionDescriptionDisposable: Disposable? = null
    private var updateSatisfactionDisposable: Disposable? = null
    private var getSatisfactionDisposable: Disposable? = null
    private var answerSatisfactionDisposable: Disposable? = null
    /**
     * Stays null until the survey stream emits, and is replaced on each emission;
     * answerSatisfaction uses its answer, id and questionnaire values.
     */
    var surveySatisfaction: SurveySatisfaction? = null
    /**
     * Init view model subscribing for loading RefreshToken, monitoring network state
     * and listening to update and push publishers.
     */
    init {
        // Must run before any use of the repository; clear pairs it with deInit.
        repository.init()

        rootUseCase.updateToken().subscribeBy(
            onError  = { ClmLogger.log("err = $it") },
            onComplete =  {
                ClmLogger.log("complete") },
            onNext = { success ->
                ClmLogger.log("next = $success")
                if(!success) {
                    // A false emission means the token could not be refreshed and is surfaced to
                    // the view as an error. Stream errors and completion are only logged.
                    postEvent(ErrorResult(EkoArchitecture.RefreshTokenExpiredException()))
                }
            }
        ).addTo(disposables)
        applicationState.getNetworkState().subscribeBy(
            onError  = { ClmLogger.log("err = $it") },
            onComplete =  { ClmLogger.log("complete") },
            onNext = { connect ->
                ClmLogger.log("connect = $connect")
                when(connect) {
                    // Only CONNECTED and WIFI unfreeze the token; every other network state, such
                    // as no connection, freezes it.
                    NetworkState.CONNECTED, NetworkState.WIFI -> rootUseCase.defrostingToken()
                    else -> { rootUseCase.freezeToken() }
                }
            }
        ).addTo(disposables)
        // The outer observer subscribes each inner Single as it arrives. Adding the inner
        // subscription to disposables cancels pending updates together with the rest of the view
        // model.
        updatePublisher.subscribeWith(
            ViewModelObserver(this,
            func = {  it.subscribeWith(
                ViewModelSingleObserver(this,
                    func = { ClmLogger.log("update: $it") })
                ).addTo(disposables) }
            )).addTo(disposables)

        // Any push message, whatever its text, triggers a refresh of the survey description and
        // surveys.
        pushObserver.subscribeWith(ViewModelObserver(this, func = { updateSatisfaction() })).addTo(disposables)
    }

    /**
     * Set default state
     */
    override fun getDefaultViewState() = EkoRootState(null, null)

    /**
     * Load view data.
     */
    override fun loadData() {
        // Each call starts its own subscription, and calling loadData again replaces those
        // subscriptions rather than stacking them.
        getVirtualCard()
        getCustomer()
        getCustomerTier()
        getUser()
        updateCmsLanguages()
        getSatisfaction()
    }

    private fun getSatisfactionDescription() {
        updateSatisfactionDescriptionDisposable?.dispose()
        // This refresh is not added to disposables, so it is cancelled only through its field, by
        // the next refresh or by clear.
        updateSatisfactionDescriptionDisposable = cmsPagesUseCase.updatePages("satisfaction-survey-start-description", true)
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))

        cmsPagesUseCase.getPages("satisfaction-survey-start-description")
            .subscribeWith(ViewModelObserver(this, false, { pages ->
                state = state.copy(satisfactionSurveyStartDescription = pages.value?.content)
            })).addTo(disposables)
    }

    /**
     * Runs on each push message. It refreshes the start description page and the surveys, and
     * posts SatisfactionPushResult with a null payload once the survey update completes.
     */
    private fun updateSatisfaction() {
        updateSatisfactionDescriptionDisposable?.dispose()
        updateSatisfactionDescriptionDisposable = cmsPagesUseCase.updatePages("satisfaction-survey-start-description", true)
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
        updateSatisfactionDisposable?.dispose()
        updateSatisfactionDisposable = ekoSrbUseCase.updateSatisfactionSurveys()
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR, func = {
                postEvent(SatisfactionPushResult(null))
            }))
    }

    /**
     * Load the survey start description into state and keep the current satisfaction survey.
     */
    private fun getSatisfaction() {
        // Both subscriptions here are held only in fields, not in disposables, which is why clear
        // disposes them explicitly.
        getSatisfactionDescriptionDisposable?.dispose()
        getSatisfactionDescriptionDisposable = cmsPagesUseCase.getPages("satisfaction-survey-start-description")
            .subscribeWith(ViewModelObserver(this, false, { pages ->
                state = state.copy(satisfactionSurveyStartDescription = pages.value?.content)
            }))

        getSatisfactionDisposable?.dispose()
        // The emitted value is an optional, so the cached survey becomes null when no survey is
        // present.
        getSatisfactionDisposable = ekoSrbUseCase.getSatisfactionSurvey()
            .subscribeWith(ViewModelObserver(this, false, { surveyOptional ->
                surveySatisfaction = surveyOptional.value
            }))
    }

    fun answerSatisfaction(answer: Boolean) {
        // Sends an answer only while the survey has no stored answer value. For example, null or
        // "" sends the request, but "yes" does nothing.
        if(surveySatisfaction?.answerValue.isNullOrEmpty()) {
            answerSatisfactionDisposable?.dispose()
            answerSatisfactionDisposable = ekoSrbUseCase.answerSatisfactionSurvey(
                surveySatisfaction?.id.toString(), answer
            ).subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR, func = {
                if((surveySatisfaction?.questionnaireId ?: 0L) != 0L) {
                    postEvent(SurveySatisfactionAnswerResult())
                }
            })).addTo(disposables)
        }
    }

    /**
     * Update CMS languages configuration.
     */
    private fun updateCmsLanguages() {
        updateCmsLanguageDisposable?.dispose()
        // Errors are not shown and completion runs an empty callback, so this refresh has no
        // visible effect on the view model.
        updateCmsLanguageDisposable = cmsUseCase.updateCmsLanguageConfiguration().subscribeWith(
            ViewModelCompletableObserver(this, showError = false)
            {})
            .addTo(disposables)
    }

    /**
     * Get Virtual Card list
     * Info: Root ViewModel fill state Identifier data for qr codes.
     */
    private fun getVirtualCard() {
        virtualCardInfoDisposable?.dispose()
        virtualCardInfoDisposable = fulfillmentUseCase.getVirtualCards().subscribeWith(
            ViewModelObserver(this,
                func = {
                    state = state.copy(identifiers = it)
                    postEvent(RefreshQRCodeSuccessResult()) })
        ).addTo(disposables)
    }

    /**
     * Get Customer.
     * Info: Root ViewModel fill state Customer data.
     */
    private fun getCustomer() {
        customerDisposable?.dispose()
        customerDisposable = memberUseCase.getCustomer().subscribeWith(
            ViewModelObserver(this,
            func = {
                state = state.copy(customer = it.value)
                postEvent(RefreshQRCodeSuccessResult())
            })
        ).addTo(disposables)
    }

    /**
     * Get Customer Tier.
     * Info: Root ViewModel fill state customerTier data.
     */
    private fun getCustomerTier() {
        tierDisposable?.dispose()
        tierDisposable = tierUseCase.getCustomerTier().subscribeWith(
            ViewModelObserver(this,
                func = {
                    state = state.copy(tier = it.value)
                    postEvent(TierChangedSuccessResult(it.value?.code)) })
        ).addTo(disposables)
    }

    private fun getUser() {
        userDisposable?.dispose()
        userDisposable = userUseCase.getUserData().subscribeWith(
            ViewModelObserver(this,
                func = {
                    state.isLogged = it.value?.loggedIn ?: false })
        ).addTo(disposables)
    }

    /**
     * Update Totp Seed
     */
    override fun updateTotpSeed() {
        // Not kept in a field, so it can only be cancelled through disposables; calling it twice
        // runs two updates.
        totpUseCase.updateTotpSeed().subscribeWith(
            ViewModelCompletableObserver(this, showError = false)
        ).addTo(disposables)
    }

    /**
     * Generate Totp code.
     * It is used for generate continuous totp code.
     */
    override fun generateTotpCode() {
        // Disposing first keeps a single TOTP stream alive, and each emitted code is posted to the
        // view as an event.
        disposeTotpCode()
        totpDisposable = totpUseCase.getTotpCode().subscribeWith(
            ViewModelObserver(this,
                func = { postEvent(GenerateTotpSuccessResult(it)) })
        ).addTo(disposables)
    }

    /**
     * Dispose Totp code stream.
     */
    override fun disposeTotpCode() {
        // The field keeps the disposed subscription; disposing it again in RxJava has no effect,
        // so a repeated call is harmless.
        totpDisposable?.dispose()
    }

    /**
     * Clear all data setup for view model.
     */
    override fun clear() {
        // The base clear runs first. The satisfaction subscriptions held only in fields are then
        // disposed, and the repository started in init is shut down last.
        super.clear()
        updateSatisfactionDisposable?.dispose()
        getSatisfactionDisposable?.dispose()
        answerSatisfactionDisposable?.dispose()
        updateSatisfactionDescriptionDisposable?.dispose()
        getSatisfactionDescriptionDisposable?.dispose()
        repository.deInit()
    }
}
