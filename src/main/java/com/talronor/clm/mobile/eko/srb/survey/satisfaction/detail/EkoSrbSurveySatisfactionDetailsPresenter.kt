/*
 * Presenter for the satisfaction survey details screen. It wires the view's next and back clicks
 * to page navigation and renders the view model's states. It turns success results into either a
 * return to the previous screen or a completion bottom panel. Its subscriptions go into the
 * disposables it inherits from BasePresenter. It also listens to the empty-question dialog and the
 * success panel, whose callbacks close the screen through the router.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract
import com.talronor.clm.mobile.eko.survey.EkoSurveySuccessBotomPanel
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.content.survey.presentation.EmptyQuestionDialog
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.fromHtml
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance

import io.reactivex.rxkotlin.addTo

class EkoSrbSurveySatisfactionDetailsPresenter(
        private val view: EkoSrbSurveySatisfactionDetailsScreen,
        private val router: Architecture.Router,
        private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
        viewModel: EkoSrbSurveySatisfactionDetailsViewModel,
        uiEventHandler: Architecture.UiEventHandler,
        private val analytics: ClmAnalytics = view.context.injector().instance()
) : BasePresenter<SurveySatisfactionDetailsViewState, EkoSrbSurveySatisfactionDetailsViewModel>(viewModel, uiEventHandler), EmptyQuestionDialog.Listener, EkoSrbSurveySatisfactionSuccessBottomPanel.EkoSrbSurveySatisfactionSuccessListener {

    /**
     * Both click subscriptions join the shared disposables, so they are released along with the
     * presenter's other subscriptions; the view decides whether "next" advances a page or finishes
     * the survey.
     */
    init {
        view.clickNextPressed().subscribe {
            view.goToNextPageOrFinishSurvey()
        }.addTo(disposables)

        view.clickBackPressed().subscribe {
            view.goToBackPage()
        }.addTo(disposables)
    }

    override fun backToListSurvey() {
        router.previousScreen()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

    }

    fun showDialogEmptyQuestion() {
        navigator.showCLMDialog(EmptyQuestionDialog.getInstance(this))
    }

    /**
     * Sending only starts when the view model reports the survey complete; otherwise this call
     * does nothing.
     */
    fun onCheckSurveyCompleted() {
        if (viewModel.checkSurveyCompleted()) {
            onSendPressed()
        }
    }

    /**
     * Logs the click under the SurveyDetailsScreen class name plus ".sendButton", then opens the
     * success panel bound to the view model.
     */
    private fun onSendPressed() {
        analytics.logButtonClickEvent(ClmAnalyticsItemId.SurveyDetailsScreen::class.simpleName + ".sendButton")
        navigator.showCLMDialog(EkoSurveySuccessBotomPanel.getInstance(viewModel))
    }

    /**
     * Once a state marks the survey finished, rendering stops and the view keeps its last rendered
     * state.
     */
    override fun onViewStateChanged(state: SurveySatisfactionDetailsViewState) {
        if(!state.isFinishSurvey)
        view.render(state)
    }

    override fun handleSuccessEvent(successResult: SuccessResult) {
        when {
            successResult is ContentContract.UpdateAfterSurveyUnavailableSuccessResult -> router.previousScreen()

            // The end description is converted from HTML and trimmed; if there is no description,
            // the safe calls pass null to the panel config.
            successResult is EkoSrbSurveySatisfactionContract.SurveySatisfactionSuccessResult -> {
                navigator.showCLMDialog(EkoSrbSurveySatisfactionSuccessBottomPanel.getInstance(this,
                        EkoSrbSurveySatisfactionSuccessBottomPanel.EkoSrbSurveySatisfactionSuccessConfig(viewModel.state.satisfactionSurveyEndDescription?.fromHtml(0)?.trim())))
            }

            else -> super.handleSuccessEvent(successResult)
        }
    }

    /**
     * The done click closes the screen, just as backToListSurvey does.
     */
    override fun surveySatisfactionDoneClicked() {
        router.previousScreen()
    }

    /**
     * Cancel also returns to the previous screen without sending anything.
     */
    fun cancelPressed() {
        router.previousScreen()
    }
}
