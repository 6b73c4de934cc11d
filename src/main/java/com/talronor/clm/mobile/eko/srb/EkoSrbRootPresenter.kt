/*
 * Presents a root screen: it forwards back, refresh and route actions to the router and turns
 * success events from the view model into bottom panels. The virtual card flow has two steps.
 * showVirtualCard asks the view model for a TOTP code, and the resulting GenerateTotpSuccessResult
 * opens or refreshes the card panel. Closing the card panel disposes the code and restores screen
 * brightness. A satisfaction push closes any open card panel before showing the survey panel, and
 * answer callbacks send the answer to the view model and drop the panel. The cardDialog and
 * satisfactionDialog fields hold the panel currently shown and are null when none is open.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.EkoActivity
import com.talronor.clm.mobile.eko.EkoArchitecture
import com.talronor.clm.mobile.eko.card.EkoVirtualCardBottomPanel
import com.talronor.clm.mobile.eko.srb.survey.EkoSrbSatisfactionBottomPanel
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionAnswerBottomPanel
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract.SatisfactionPushResult
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract.SurveySatisfactionAnswerResult
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.fromHtml

/**
 * Acts as the listener for the card, survey and answer panels by passing itself to their
 * getInstance calls. The survey paths cast viewModel to EkoSrbRootViewModel, so they need that
 * concrete view model.
 */
class EkoSrbRootPresenter(
    val router : Architecture.Router,
    viewModel : EkoArchitecture.EkoRootViewModel,
    val activityWrapper: ActivityWrapper,
    val analytics: ClmAnalytics,
    private val navigator: Architecture.Navigator<NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoArchitecture.EkoRootState, EkoArchitecture.EkoRootViewModel>(viewModel, uiEventHandler),
    LifecycleObserver, EkoArchitecture.EkoRootPresenter,
    EkoVirtualCardBottomPanel.VirtualCardBottomPanelListener,
    EkoSrbSatisfactionBottomPanel.SatisfactionBottomPanelListener,
    EkoSrbSurveySatisfactionAnswerBottomPanel.EkoSrbSurveySatisfactionAnswerListener {

    /**
     * Set only while the card panel is shown; showVirtualCardBottomPanel checks it to choose
     * between refreshing the panel and creating one, and virtualCardBottomPanelClosed clears it.
     */
    private var cardDialog : EkoVirtualCardBottomPanel? = null
    /**
     * Holds the current survey panel; every answer or close callback dismisses it and resets it to
     * null.
     */
    private var satisfactionDialog: EkoSrbSatisfactionBottomPanel? = null

    override fun onViewStateChanged(state: EkoArchitecture.EkoRootState) {
    }

    override fun onBackPressed() {
        router.previousScreen()
    }

    /**
     * Only PREMIUM and STANDARD change the background; a null or any other code keeps the current
     * one. Nothing happens unless the activity is an EkoSrbActivity.
     */
    private fun renderMenuImageBackground(tierCode: String?) {
        (activityWrapper.activity as? EkoSrbActivity)?.run {
            when (tierCode) {
                "PREMIUM" -> menuImage.background = this.getDrawable(R.drawable.ic_bg_card_premium)
                "STANDARD" -> menuImage.background = this.getDrawable(R.drawable.ic_bg_card_standard)
            }
        }
    }


    override fun refreshScreen() {
        router.nextScreen()
    }

    override fun onRouteIntent(action: BaseRouter.RouteAction) {
        router.nextScreen(action)
    }

    override fun showVirtualCard() {
        analytics.logButtonClickEvent(ClmAnalyticsItemId.BottomMenu::class.simpleName + ".virtualCardButton")

        // For a logged-in user nothing is shown yet; the panel opens once the generated code comes
        // back as GenerateTotpSuccessResult. A guest gets the anonymous panel at once.
        if (viewModel.state.isLogged) {
            viewModel.generateTotpCode()
        } else {
            showVirtualCardAnonymousBottomPanel()
        }
    }

    private fun showSatisfactionBottomPanel(surveySatisfaction: SurveySatisfaction?) {
        // Shown only for a logged-in user when the view model holds a survey; otherwise the push
        // is ignored.
        if (viewModel.state.isLogged && (viewModel as EkoSrbRootViewModel).surveySatisfaction != null) {
            // Closing the card panel and running its close handler disposes the TOTP code and
            // restores brightness, so the survey does not open over a live card.
            cardDialog?.run {
                dismiss()
                virtualCardBottomPanelClosed()
            }

            // dismissNow removes an earlier survey panel synchronously before the field is
            // replaced with a new instance.
            satisfactionDialog?.dismissNow()
            val config = EkoSrbSatisfactionBottomPanel.SatisfactionBottomPanelConfig((viewModel as EkoSrbRootViewModel).surveySatisfaction)
            satisfactionDialog = EkoSrbSatisfactionBottomPanel.getInstance(this, config)
            satisfactionDialog?.run {
                navigator.showCLMDialog(this, "EkoSrbSatisfactionBottomPanel")
            }
        }
    }

    /**
     * The view model records the answer; a later SurveySatisfactionAnswerResult opens the answer
     * panel through handleSuccessEvent.
     */
    override fun dissatisfiedClicked() {
        (viewModel as EkoSrbRootViewModel).answerSatisfaction(false)
        satisfactionDialog?.dismiss()
        satisfactionDialog = null
    }

    override fun satisfactionBottomPanelClosed() {
        satisfactionDialog?.dismiss()
        satisfactionDialog = null
    }

    override fun satisfiedClicked() {
        (viewModel as EkoSrbRootViewModel).answerSatisfaction(true)
        satisfactionDialog?.dismiss()
        satisfactionDialog = null
    }

    /**
     * If the survey, its transaction or the transaction id is null, nothing happens and the panel
     * stays open.
     */
    override fun transactionClicked() {
        (viewModel as EkoSrbRootViewModel).surveySatisfaction?.transaction?.transactionId?.let { id ->
            router.nextScreen(
                SurveySatisfactionDialogRoute.TransactionDetailsRoute(id)
            )
            satisfactionDialog?.dismiss()
            satisfactionDialog = null
        }
    }

    private fun showVirtualCardBottomPanel(totpModel: TotpContract.TotpModel) {
        ClmLogger.log("showVirtualCardBottomPanel totp state: ${totpModel.state}")

        // Without an activity the text falls back to an empty string, as does a missing customer
        // identifier below.
        val vcText = activityWrapper.activity?.getString(R.string.labels_virtual_card_info) ?: ""
        val tierCode = viewModel.state.tier?.code
        val identifiers = viewModel.state.identifiers
        val customerCardIdentifier = viewModel.state.customer?.mainIdentifier ?: ""

        val config = EkoVirtualCardBottomPanel.VirtualCardBottomPanelConfig(
            vcText,
            tierCode,
            identifiers,
            customerCardIdentifier,
            totpModel
        )

        // A card panel already on screen only gets new data, so repeated TOTP results reuse one
        // panel. Otherwise a panel is created and shown, and brightness is raised once.
        cardDialog?.run {
            refreshData(config)
        } ?: run {
            cardDialog = EkoVirtualCardBottomPanel.getInstance(this, config)
            cardDialog?.run {
                navigator.showCLMDialog(this, "EkoVirtualCardBottomPanel")
            }

            // Max brightness
            (activityWrapper.activity as? EkoActivity)?.run {
                setScreenFullBrightness()
            }
        }
    }

    /**
     * Guests get a message-only panel with no listener and no TOTP code.
     */
    private fun showVirtualCardAnonymousBottomPanel() {
        navigator.showCLMDialog(
            EkoAnonymousBottomPanel.getInstance(
                EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(
                    activityWrapper.activity?.getString(R.string.labels_virtual_card_dialog_guest_message) ?: ""
                )
            ),
            "EkoAnonymousBottomPanel"
        )
    }

    private fun refreshQRCodeOnVirtualCard() {
        // Runs only while the card panel is open; it redraws the QR code from the current
        // identifiers and text, without a new TOTP model.
        cardDialog?.let {
            val vcText = activityWrapper.activity?.getString(R.string.labels_virtual_card_info) ?: ""
            cardDialog?.run {
                refreshQRCode(
                    viewModel.state.identifiers,
                    viewModel.state.customer?.mainIdentifier ?: "",
                    vcText
                )
            }
        }
    }

    /**
     * Runs when the panel reports closing and when a survey push closes the card. Without
     * disposing here, code generation would continue with no panel to show it.
     */
    override fun virtualCardBottomPanelClosed() {
        viewModel.disposeTotpCode()
        cardDialog = null

        // Revert to default brightness
        (activityWrapper.activity as? EkoActivity)?.run {
            revertScreenFullBrightness()
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    /**
     * Each start refreshes the TOTP seed before any card code is generated.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        viewModel.updateTotpSeed()
    }

    /**
     * Reports to the router only when the activity is actually destroyed, passing whether this is
     * a configuration change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val activity = activityWrapper.activity
        if (activity != null && activity.isDestroyed) {
            val isChangingConfiguration = activity.isChangingConfigurations
            router.uiDestroyed(isChangingConfiguration)
        }
    }

    /**
     * An expired refresh token sends the user to the refresh-login screen; every other error goes
     * to the base handling.
     */
    override fun handleErrorEvent(errorResult: ErrorResult) {
        if (errorResult.cause is EkoArchitecture.RefreshTokenExpiredException) {
            router.routeToRefreshLoginScreen()
        } else {
            super.handleErrorEvent(errorResult)
        }
    }

    /**
     * Dispatches on the result type; types not listed fall through to the base handler.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        if (successResult is EkoArchitecture.TierChangedSuccessResult) {
            renderMenuImageBackground(successResult.tierCode)
        } else if (successResult is EkoArchitecture.GenerateTotpSuccessResult) {
            showVirtualCardBottomPanel(successResult.totpModel)
        } else if (successResult is EkoArchitecture.RefreshQRCodeSuccessResult) {
            refreshQRCodeOnVirtualCard()
        }  else if (successResult is SatisfactionPushResult) {
            showSatisfactionBottomPanel(successResult.surveySatisfaction)
        } else if (successResult is SurveySatisfactionAnswerResult) {
            showSatisfactionAnswerBottomPanel()
        } else
            super.handleSuccessEvent(successResult)
    }

    /**
     * The survey start description is converted from HTML with flag 0 and trimmed; it is null when
     * the state has no description.
     */
    private fun showSatisfactionAnswerBottomPanel() {
        navigator.showCLMDialog(
            EkoSrbSurveySatisfactionAnswerBottomPanel.getInstance(
                this,
                EkoSrbSurveySatisfactionAnswerBottomPanel.EkoSrbSurveySatisfactionAnswerConfig(viewModel.state.satisfactionSurveyStartDescription?.fromHtml(0)?.trim())
            ),
            "EkoSrbSurveySatisfactionAnswerBottomPanel"
        )
    }

    /**
     * Moves on to the survey screen when the user wants to answer further.
     */
    override fun surveySatisfactionAnswerAdditional() {
        router.nextScreen(
            SurveySatisfactionDialogRoute.SurveyRoute
        )
    }

    /**
     * Returns to the dashboard when the user puts the survey off.
     */
    override fun surveySatisfactionAnswerLate() {
        router.nextScreen(
            SurveySatisfactionDialogRoute.DashboardRoute
        )
    }
}
