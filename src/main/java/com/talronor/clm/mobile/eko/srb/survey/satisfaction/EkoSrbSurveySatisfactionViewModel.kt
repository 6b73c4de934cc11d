/*
 * Drives the satisfaction survey screen. On construction it starts a survey refresh and a CMS page
 * refresh, then subscribes to the survey and start-description streams and copies each emitted
 * value into the view state. Answering or rejecting sends the choice for the current survey id. On
 * success it posts a result event and reruns the survey refresh. The refresh and answer
 * subscriptions are held in their own fields so that a new call disposes the previous one.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction

import android.app.Application
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class EkoSrbSurveySatisfactionViewModel(app: Application) :
    BaseViewModel<SurveySatisfactionViewState>(app) {

    /**
     * Becomes true when the answer request is subscribed and goes back to false on completion or
     * error.
     */
    var answerIsSending = false

    private val ekoSrbUseCase: EkoSrbDedicatedContract.EkoSrbDedicatedUseCase =
        injector(app).instance()

    private val cmsPagesUseCase: CmsPagesContract.UseCase =
        injector(app).instance()

    /**
     * Held so that a repeated answer cancels the previous request. It is also added to
     * disposables.
     */
    private var answerDisposable: Disposable? = null
    /**
     * This field is the only reference to the refresh subscription, because that subscription is
     * never added to disposables.
     */
    private var updateDisposable: Disposable? = null

    init {
        updateSatisfactionSurvey()

        ekoSrbUseCase.getSatisfactionSurvey()
            .subscribeWith(ViewModelObserver(
                viewModel = this,
                func = {
                    state = state.copy(surveySatisfaction = it.value)
                }
            ))
            .addTo(disposables)

        // Refreshes the same page key that the subscription below reads, so the description
        // updates once the refresh stores it.
        cmsPagesUseCase.updatePages("satisfaction-survey-start-description", true)
            .subscribeWith(ViewModelCompletableObserver(viewModel = this, showError = ObserverConfig.SHOW_ERROR))
            .addTo(disposables)

        cmsPagesUseCase.getPages("satisfaction-survey-start-description")
            .subscribeWith(ViewModelObserver(
                viewModel = this,
                func = { page ->
                    state = state.copy(satisfactionSurveyStartDescription = page.value?.content)
                }
            ))
            .addTo(disposables)
    }

    override fun getDefaultViewState() = SurveySatisfactionViewState()

    /**
     * Disposes any running refresh before starting a new one, so at most one refresh is in flight.
     */
    private fun updateSatisfactionSurvey() {
        updateDisposable?.dispose()
        updateDisposable = ekoSrbUseCase.updateSatisfactionSurveys()
            .subscribeWith(ViewModelCompletableObserver(viewModel = this, showError = ObserverConfig.SHOW_ERROR))
    }

    fun answerSatisfaction(answer: Boolean) {
        // Only surveys without a stored answer can be answered
        if (state.surveySatisfaction?.answerValue.isNullOrEmpty()) {
            answerDisposable?.dispose()
            answerDisposable = ekoSrbUseCase.answerSatisfactionSurvey(
                surveyId = state.surveySatisfaction?.id.toString(),
                answer = answer
            )
                .doOnSubscribe { answerIsSending = true }
                .doOnComplete { answerIsSending = false }
                .doOnError { answerIsSending = false }
                .subscribeWith(
                    ViewModelCompletableObserver(
                        viewModel = this,
                        showError = ObserverConfig.SHOW_ERROR,
                        func = {
                            if ((state.surveySatisfaction?.questionnaireId ?: 0L) != 0L) {
                                // The event is posted only when questionnaireId is non-zero, and
                                // null counts as 0. For example, 7 posts the event, while null or
                                // 0 does not. The refresh runs in every case.
                                postEvent(EkoSrbSurveySatisfactionContract.SurveySatisfactionAnswerSuccessResult())
                            }
                            updateSatisfactionSurvey()
                        }
                    )
                )
                .addTo(disposables)
        }
    }

    fun reject() {
        // Unlike answerSatisfaction, this has no stored-answer check and does not touch
        // answerIsSending.
        ekoSrbUseCase.abortSatisfactionSurvey(surveyId = state.surveySatisfaction?.id.toString())
            .subscribeWith(
                ViewModelCompletableObserver(
                    viewModel = this,
                    showError = ObserverConfig.SHOW_ERROR,
                    func = {
                        postEvent(EkoSrbSurveySatisfactionContract.SurveySatisfactionAnswerAbortResult())
                        updateSatisfactionSurvey()
                    }
                )
            )
            .addTo(disposables)
    }

    override fun clear() {
        super.clear()
        // updateDisposable must be disposed here because base clearing of disposables does not
        // include it.
        answerDisposable?.dispose()
        updateDisposable?.dispose()
    }
}
