/*
 * Presents a satisfaction survey screen by turning the view's tap streams into view-model calls or
 * router navigation, with each subscription added to the inherited disposables. Answers go through
 * the view model, which reports back through handleSuccessEvent. A successful answer opens a
 * bottom panel with this presenter as its listener, so the panel's two callbacks finish the flow
 * by routing onward. An aborted answer returns to the home screen.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract.EkoSurveySatisfactionRoute
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.fromHtml
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Implements the bottom panel's listener so that handleSuccessEvent can pass itself to the panel.
 */
class EkoSrbSurveySatisfactionPresenter(
    val view: EkoSrbSurveySatisfactionScreen,
    viewModel: EkoSrbSurveySatisfactionViewModel,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.context.injector().instance()
) : BasePresenter<SurveySatisfactionViewState, EkoSrbSurveySatisfactionViewModel>(
    viewModel,
    uiEventHandler
),
    EkoSrbSurveySatisfactionAnswerBottomPanel.EkoSrbSurveySatisfactionAnswerListener {

    init {
        view.satisfiedPressed()
            .subscribeBy {
                // An answer is forwarded only while no earlier answer is being sent, so repeated
                // taps cannot start a second send.
                if (!viewModel.answerIsSending) viewModel.answerSatisfaction(true)
                else showAnswerSendingErrorDialog()
            }
            .addTo(disposables)

        view.dissatisfiedPressed()
            .subscribeBy {
                if (!viewModel.answerIsSending) viewModel.answerSatisfaction(false)
                else showAnswerSendingErrorDialog()
            }
            .addTo(disposables)

        view.additionalQuestionsPressed()
            .subscribeBy {
                // Leads to the same survey route as the panel's additional callback.
                router.nextScreen(EkoSurveySatisfactionRoute.SurveySatisfactionSurveyRoute)
            }
            .addTo(disposables)

        view.transactionPressed()
            .subscribeBy{
                // Taps do nothing when the state has no survey or the survey has no transaction.
                viewModel.state.surveySatisfaction?.transaction?.let { transaction ->
                    router.nextScreen(EkoSurveySatisfactionRoute.SurveySatisfactionTransactionDetailsRoute(transaction.transactionId))
                }
            }
            .addTo(disposables)
    }

    /**
     * Every state emission hands the whole state to the view to render.
     */
    override fun onViewStateChanged(state: SurveySatisfactionViewState) = view.render(state)

    override fun handleSuccessEvent(successResult: SuccessResult) = when (successResult) {
        is EkoSrbSurveySatisfactionContract.SurveySatisfactionAnswerSuccessResult -> {
            (viewModel.state.satisfactionSurveyStartDescription?.fromHtml(0)?.trim()).let {
                // The start description is converted from HTML with flags 0 and trimmed, but the
                // panel is still shown with a null text when the description is absent.
                navigator.showCLMDialog(
                    EkoSrbSurveySatisfactionAnswerBottomPanel.getInstance(
                        this,
                        EkoSrbSurveySatisfactionAnswerBottomPanel.EkoSrbSurveySatisfactionAnswerConfig(it)
                    ),
                    "EkoSrbSurveySatisfactionAnswerBottomPanel"
                )
            }
        }
        is EkoSrbSurveySatisfactionContract.SurveySatisfactionAnswerAbortResult -> {
            // An aborted answer skips the panel and goes straight home.
            router.routeToHomeScreen()
        }
        else -> super.handleSuccessEvent(successResult)
    }

    override fun surveySatisfactionAnswerAdditional() {
        router.nextScreen(EkoSurveySatisfactionRoute.SurveySatisfactionSurveyRoute)
    }

    /**
     * The later choice leaves the survey for the dashboard.
     */
    override fun surveySatisfactionAnswerLate() {
        router.nextScreen(EkoSurveySatisfactionRoute.DashboardRoute)
    }

    private fun showAnswerSendingErrorDialog() {
    }
}
