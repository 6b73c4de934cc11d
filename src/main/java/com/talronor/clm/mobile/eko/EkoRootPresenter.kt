/*
 * Presenter for the root Eko screen: it passes navigation to the router, reacts to success and
 * error results from the view model, and runs the virtual card bottom panel. For a logged-in user,
 * showing the card takes two steps: showVirtualCard asks the view model for a TOTP code, and the
 * GenerateTotpSuccessResult that later comes through handleSuccessEvent opens or refreshes the
 * panel. The cardDialog field holds the open panel across these calls. It is cleared when the
 * panel reports it has closed, which also disposes the TOTP code and restores screen brightness.
 * Lifecycle callbacks update the TOTP seed on start and notify the router when the activity is
 * destroyed.
 */
package com.talronor.clm.mobile.eko

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.talronor.clm.mobile.eko.card.EkoVirtualCardBottomPanel
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.ClmLogger

class EkoRootPresenter(
    val router: Architecture.Router,
    viewModel: EkoArchitecture.EkoRootViewModel,
    val activityWrapper: ActivityWrapper,
    val analytics: ClmAnalytics,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoArchitecture.EkoRootState, EkoArchitecture.EkoRootViewModel>(viewModel, uiEventHandler),
    LifecycleObserver,
    EkoArchitecture.EkoRootPresenter,
    EkoVirtualCardBottomPanel.VirtualCardBottomPanelListener {

    /**
     * Non-null while the virtual card panel is open; it decides whether a new TOTP result opens a
     * panel or updates the one already shown.
     */
    private var cardDialog: EkoVirtualCardBottomPanel? = null

    override fun onBackPressed() {
        router.previousScreen()
    }

    /**
     * Only "PREMIUM" and "STANDARD" change the background; null or any other code leaves it as it
     * is, and nothing happens unless the hosting activity is an EkoActivity.
     */
    private fun renderMenuImageBackground(tierCode: String?) {
        (activityWrapper.activity as? EkoActivity)?.let { activity ->
            if (tierCode == "PREMIUM") {
                activity.menuImage.background = activity.getDrawable(R.drawable.ic_bg_card_premium)
            } else if (tierCode == "STANDARD") {
                activity.menuImage.background = activity.getDrawable(R.drawable.ic_bg_card_standard)
            }
        }
    }

    override fun onViewStateChanged(state: EkoArchitecture.EkoRootState) {}

    override fun refreshScreen() {
        router.nextScreen()
    }

    override fun onRouteIntent(action: BaseRouter.RouteAction) {
        router.nextScreen(action)
    }

    override fun showVirtualCard() {
        // The event name is the BottomMenu class simple name followed by ".virtualCardButton".
        analytics.logButtonClickEvent("${ClmAnalyticsItemId.BottomMenu::class.simpleName}.virtualCardButton")
        // Logged-in users see the panel only after the generated code arrives as a success result;
        // guests get the anonymous message panel at once.
        if (viewModel.state.isLogged) {
            viewModel.generateTotpCode()
        } else {
            showVirtualCardAnonymousBottomPanel()
        }
    }

    private fun showVirtualCardAnonymousBottomPanel() {
        // Falls back to an empty message when no activity is attached.
        val message = activityWrapper.activity?.getString(R.string.labels_virtual_card_dialog_guest_message) ?: ""
        navigator.showCLMDialog(
            EkoAnonymousBottomPanel.getInstance(EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(message)),
            "EkoAnonymousBottomPanel"
        )
    }

    private fun showVirtualCardBottomPanel(totpModel: TotpContract.TotpModel) {
        ClmLogger.log("showVirtualCardBottomPanel totp state: " + totpModel.state)
        // Missing names become empty strings, so a customer with neither name yields a single
        // space.
        val name = "${viewModel.state.customer?.firstName ?: ""} ${viewModel.state.customer?.lastName ?: ""}"
        val config = EkoVirtualCardBottomPanel.VirtualCardBottomPanelConfig(
            firstLastName = name,
            tierCode = viewModel.state.tier?.code,
            identifiers = viewModel.state.identifiers,
            mainIdentifier = viewModel.state.customer?.mainIdentifier ?: "",
            totpModel = totpModel
        )
        // Reusing the open panel keeps repeated TOTP results from stacking dialogs; brightness is
        // raised only on first show, matching the single revert in virtualCardBottomPanelClosed.
        if (cardDialog != null) {
            cardDialog?.refreshData(config)
        } else {
            cardDialog = EkoVirtualCardBottomPanel.getInstance(this, config)
            cardDialog?.let { navigator.showCLMDialog(it, "EkoVirtualCardBottomPanel") }
            // Keep the screen bright while the virtual card is shown
            (activityWrapper.activity as? EkoActivity)?.setScreenFullBrightness()
        }
    }

    override fun virtualCardBottomPanelClosed() {
        // Disposing the code and nulling the field makes the next showVirtualCard open a fresh
        // panel.
        viewModel.disposeTotpCode()
        cardDialog = null
        (activityWrapper.activity as? EkoActivity)?.revertScreenFullBrightness()
    }

    private fun refreshQRCodeOnVirtualCard() {
        // QR refresh results that arrive while no panel is open are ignored.
        if (cardDialog != null) {
            val name = "${viewModel.state.customer?.firstName ?: ""} ${viewModel.state.customer?.lastName ?: ""}"
            cardDialog?.refreshQRCode(viewModel.state.identifiers, viewModel.state.customer?.mainIdentifier ?: "",
                name)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        viewModel.updateTotpSeed()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val activity = activityWrapper.activity
        // Reports only once the activity is actually destroyed, passing along whether this is a
        // configuration change.
        if (activity != null && activity.isDestroyed) {
            val isChangingConfigurations = activity.isChangingConfigurations
            router.uiDestroyed(isChangingConfigurations)
        }
    }

    override fun handleErrorEvent(errorResult: ErrorResult) {
        // An expired refresh token sends the user to the refresh-login screen; every other cause
        // goes to the base handler.
        when (errorResult.cause) {
            is EkoArchitecture.RefreshTokenExpiredException -> {
                router.routeToRefreshLoginScreen()
            }
            else -> {
                super.handleErrorEvent(errorResult)
            }
        }
    }

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // Result types not matched here fall through to the base presenter.
        when (successResult) {
            is EkoArchitecture.TierChangedSuccessResult -> {
                renderMenuImageBackground(successResult.tierCode)
            }
            is EkoArchitecture.GenerateTotpSuccessResult -> {
                showVirtualCardBottomPanel(successResult.totpModel)
            }
            is EkoArchitecture.RefreshQRCodeSuccessResult -> {
                refreshQRCodeOnVirtualCard()
            }
            else -> {
                super.handleSuccessEvent(successResult)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }
}
