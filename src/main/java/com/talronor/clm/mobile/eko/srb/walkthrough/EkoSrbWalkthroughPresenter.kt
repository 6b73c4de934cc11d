/*
 * Drives the walkthrough screen. On construction it subscribes to each button stream of the view,
 * logs a click event and then routes, clears guest data, opens the language dialog or jumps to the
 * last step. Results come back through handleSuccessEvent and are mapped to navigation or a view
 * update, and any other result goes to the base class. Every view-model state change is passed
 * straight to render. Lifecycle callbacks start and stop the animation and log screen show and
 * hide, and the presenter also listens for the language dialog's selection.
 */
package com.talronor.clm.mobile.eko.srb.walkthrough

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.DictionaryDialog
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.presentation.SocialResultContract
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.walkthrough.view.ChangeLanguageSuccessResult
import com.talronor.clm.mobileapp.walkthrough.view.RemoveUserDataForGuestSuccessResult
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughRoute
import com.github.salomonbrys.kodein.instance

import io.reactivex.rxkotlin.addTo

/**
 * The analytics default is resolved from the injector through view.getContext() while the
 * constructor runs, so the view must already return a context at that point.
 */
open class EkoSrbWalkthroughPresenter(
    private val view: EkoSrbWalkthroughContract.EkoSrbWalkthroughView,
    viewModel: WalkthroughContract.WalkthroughViewModel,
    private val router: Architecture.Router,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = injector(view.getContext()).instance()
) : BasePresenter<WalkthroughContract.WalkthroughViewState, WalkthroughContract.WalkthroughViewModel>(viewModel, uiEventHandler), EkoSrbWalkthroughContract.EkoSrbWalkthroughPresenter, CLMSpinnerDialog.OnCLMSpinnerDialogListener {

    /**
     * Each subscription is added to the inherited disposables, so these streams stay live until
     * those disposables are cleared.
     */
    init {
        view.loginPressed()
            .subscribe {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.WalkthroughScreen::class.simpleName}.loginButton")
                router.nextScreen(WalkthroughRoute.LOGIN_ROUTE)
            }
            .addTo(disposables)

        view.registerPressed()
            .subscribe {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.WalkthroughScreen::class.simpleName}.registerButton")
                router.nextScreen(WalkthroughRoute.REGISTER_ROUTE(CoreContract.REGISTER_INPUT(CoreContract.REGISTER_TYPE.FULL_ENROLL, null)))
            }
            .addTo(disposables)

        view.reEnrollPressed()
            .subscribe {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.WalkthroughScreen::class.simpleName}.registerButton")
                // Re-enrol opens the same register route as the register button, but with
                // QUICK_ENROLL instead of FULL_ENROLL and no form data.
                router.nextScreen(WalkthroughRoute.REGISTER_ROUTE(CoreContract.REGISTER_INPUT(CoreContract.REGISTER_TYPE.QUICK_ENROLL, null)))
            }
            .addTo(disposables)

        view.visitAsGuestPressed()
            .subscribe {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.WalkthroughScreen::class.simpleName}.visitAsAGuestButton")
                // No navigation happens here: the guest route opens only after
                // RemoveUserDataForGuestSuccessResult reaches handleSuccessEvent, which is after
                // the removal reports success.
                viewModel.removeUserDataForGuest()
            }
            .addTo(disposables)
        view.changeLanguagePressed()
            .subscribe {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.WalkthroughScreen::class.simpleName}.languageButton")
                openLanguageDialog()
            }
            .addTo(disposables)
        view.skipPressed()
            .subscribe {
                analytics.logButtonClickEvent("${ClmAnalyticsItemId.WalkthroughScreen::class.simpleName}.skipButton")
                // Skip only moves the view to its last step and leaves the router untouched.
                view.goToLastStep()
            }
            .addTo(disposables)
    }

    /**
     * Reads the list and the current code from the latest state so the dialog can mark the active
     * language. The presenter passes itself as the listener, so a pick returns through
     * onItemSelected.
     */
    private fun openLanguageDialog() {
        val languagesList = viewModel.getState().languageList
        val title = view.getContext().getString(R.string.labels_walkthrough_dialog_choose_language)
        val selectedLanguageCode = viewModel.getState().selectedLanguageCode
        navigator.showCLMDialog(DictionaryDialog.getInstance(this, DictionaryDialog.DictionaryDialogConfig(languagesList, title, selectedLanguageCode)), "LanguageCLMDialog")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        analytics.logScreenShowEvent(ClmAnalyticsItemId.WalkthroughScreen::class.simpleName)
        // Paired with onStop, so the animation runs only between ON_START and ON_STOP.
        view.startAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        view.stopAnimation()
    }

    /**
     * Show is logged on every ON_START and hide on every ON_STOP, so each stop and start cycle
     * adds one of each.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopLogHide() {
        analytics.logScreenHideEvent(ClmAnalyticsItemId.WalkthroughScreen::class.simpleName)
    }

    /**
     * Each matched result is handled here, and anything unmatched falls through to the base
     * implementation.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        when (successResult) {

            is SocialResultContract.SocialLoginResult.SocialLoginSuccess ->
                router.nextScreen(WalkthroughRoute.HOME_ROUTE)

            is SocialResultContract.SocialEnrollResult.SocialEnrollIncompleteData -> router.nextScreen(WalkthroughRoute.REGISTER_ROUTE(CoreContract.REGISTER_INPUT(CoreContract.REGISTER_TYPE.SOCIAL_ENROLL, successResult.registrationFormJson)))
            is ChangeLanguageSuccessResult -> view.setSelectedLang(successResult.languageDictCode)
            is RemoveUserDataForGuestSuccessResult -> router.nextScreen(WalkthroughRoute.GUEST_ROUTE)
            else -> super.handleSuccessEvent(successResult)
        }
    }

    override fun onViewStateChanged(state: WalkthroughContract.WalkthroughViewState) {
        view.render(state)
    }

    /**
     * Only a different, listed code changes the language. For example, with "en" selected, picking
     * "en" does nothing, picking a code missing from languageList does nothing, and picking a
     * listed "fr" calls setSelectedLang. Name and image are not used.
     */
    override fun onItemSelected(selectedItemCode: String, selectedItemName: String, selectedItemImage: String?) {
        val selectedItem = selectedItemCode
        if (selectedItem != viewModel.getState().selectedLanguageCode) {
            val dictionary = viewModel.getState().languageList.find { it.code == selectedItem }
            if (dictionary != null) {
                viewModel.setSelectedLang(dictionary)
            }
        }
    }

    override fun isWalkthroughSeen(): Boolean = viewModel.isWalkthroughSeen()

    /**
     * The flag is written only when it is not already set, so repeated calls cause at most one
     * write.
     */
    override fun setWalkthroughSeen() {
        if(isWalkthroughSeen()) {
        } else {
            viewModel.setWalkthroughSeen()
        }
    }

    /**
     * Always false here, so this screen never reports kiosk mode.
     */
    override fun isKioskMode(): Boolean = false
}
