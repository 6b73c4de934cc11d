/*
 * Handles paging and sending for a survey's details. init subscribes to Next and Back once. The
 * screen calls load with the survey id. Either of the two success results that end the survey
 * takes the user back to the previous screen.
 */
package com.talronor.clm.mobile.eko.survey.detail

import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.survey.EkoSurveySuccessBotomPanel
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.rxkotlin.addTo

/**
 * Next turns the page, or on the last one asks for confirmation (the send panel, whose confirm
 * sends the answers); once sent, or when the survey is no longer offered, the screen is left.
 */
class EkoSurveyDetailsPresenter(
    private val view: ContentContract.SurveyDetailsView,
    private val router: Architecture.Router,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    viewModel: ContentContract.SurveyDetailsViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.getContext().injector().instance()
) : BasePresenter<ContentContract.SurveyDetailsViewState, ContentContract.SurveyDetailsViewModel>(viewModel, uiEventHandler) {

    init {
        view.nextPressed().subscribe {
            // With no survey, last is -1, so no page turns and only the answered check remains.
            // Example: 5 questions give last = 4. Next on pages 0 to 3 turns one page; on page 4
            // it checks the answer.
            val last = (viewModel.state.survey?.questions?.size ?: 0) - 1
            if (viewModel.state.page < last) viewModel.turnPage(1)
            else if (viewModel.isCurrentAnswered()) {
                analytics.logButtonClickEvent(ClmAnalyticsItemId.SurveyDetailsScreen::class.simpleName + ".sendButton")
                // The view model is the panel's listener, so the panel's confirm reaches the view
                // model.
                navigator.showCLMDialog(EkoSurveySuccessBotomPanel.getInstance(viewModel))
            }
        }.addTo(disposables)
        // The screen hides Back on page 0, so this runs from page 1 onward.
        view.backPressed().subscribe { viewModel.turnPage(-1) }.addTo(disposables)
    }

    fun load(surveyId: Long) = viewModel.load(surveyId)

    override fun onViewStateChanged(state: ContentContract.SurveyDetailsViewState) = view.render(state)

    override fun handleSuccessEvent(successResult: SuccessResult) = when (successResult) {
        is ContentContract.SurveySentSuccessResult, is ContentContract.UpdateAfterSurveyUnavailableSuccessResult -> router.previousScreen()
        else -> super.handleSuccessEvent(successResult)
    }
}
