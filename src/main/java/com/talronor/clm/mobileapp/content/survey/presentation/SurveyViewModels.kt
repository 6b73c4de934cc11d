/*
 * Both view models read surveys only through the use case's local observables and keep everything
 * else in their view state. The list model refreshes from the server on creation. The details
 * model must receive load() before the other calls do anything, because paging, answering checks
 * and sending all rely on state.survey.
 */
package com.talronor.clm.mobileapp.content.survey.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.content.ContentContract.SurveyDetailsViewState
import com.talronor.clm.mobileapp.content.ContentContract.SurveyListViewState
import com.talronor.clm.mobileapp.content.survey.data.model.realm.SurveyAnswer
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.rxkotlin.addTo

/** The member's open surveys: fetched on start, then shown as stored. */
class SurveyListViewModel(app: Application) : BaseViewModel<SurveyListViewState>(app), ContentContract.SurveyListViewModel {
    private val useCase: ContentContract.SurveyUseCase = app.injector().instance()

    init {
        // Refreshing fills local storage, and the observer below then re-emits the list from it.
        useCase.updateSurveys().subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
        useCase.getSurveys().subscribeWith(ViewModelObserver(this) { state = state.copy(surveys = it) }).addTo(disposables)
    }

    override fun getDefaultViewState() = SurveyListViewState()
}

/**
 * One survey answered page by page. Answers are kept per question (an empty value removes the
 * answer); the page moves forward only past an answered required question; sending posts the
 * answers and, when the server no longer offers the survey, leaves it.
 */
class SurveyDetailsViewModel(app: Application) : BaseViewModel<SurveyDetailsViewState>(app), ContentContract.SurveyDetailsViewModel {
    private val useCase: ContentContract.SurveyUseCase = app.injector().instance()
    /**
     * This field remembers which survey is already observed, so repeated load calls for the same
     * id (for example when the view is recreated) add no second subscription.
     */
    private var loadedId: Long? = null

    override fun getDefaultViewState() = SurveyDetailsViewState()

    override fun load(surveyId: Long) {
        if (loadedId == surveyId) return
        loadedId = surveyId
        // An empty optional leaves the survey null. Paging and sending then do nothing.
        useCase.getSurvey(surveyId).subscribeWith(ViewModelObserver(this) { state = state.copy(survey = it.value) }).addTo(disposables)
    }

    override fun answer(questionId: Long, value: String?, answerId: Long?) {
        // Each question keeps at most one answer, and a new answer moves to the end of the list.
        // For example, with [q1, q2], answer(q1, "") gives [q2] and answer(q1, "x") gives [q2,
        // q1=x].
        val others = state.answers.filter { it.questionId != questionId }
        state = state.copy(answers = if (value.isNullOrEmpty()) others else others + SurveyAnswer(questionId, value, answerId))
    }

    override fun isCurrentAnswered(): Boolean {
        // There is no answer when no survey is loaded or the page lies outside its questions.
        val question = state.survey?.questions?.getOrNull(state.page) ?: return false
        return !question.required || state.answers.any { it.questionId == question.questionId }
    }

    override fun turnPage(step: Int) {
        val count = state.survey?.questions?.size ?: 0
        if (step > 0 && !isCurrentAnswered()) return
        // The page is clamped to the questions. With 3 questions, page 2 plus 1 stays 2, and page
        // 0 minus 1 stays 0. With no questions the range is 0..0. Moving back is never checked.
        state = state.copy(page = (state.page + step).coerceIn(0, maxOf(count - 1, 0)))
    }

    override fun sendSurvey() {
        // Without a loaded survey nothing is sent.
        val id = state.survey?.id ?: return
        useCase.sendAnswers(id, state.answers).subscribeWith(object : ViewModelCompletableObserver(this, true, {
            postEvent(ContentContract.SurveySentSuccessResult())
        }) {
            override fun onError(e: Throwable) {
                // The server's unavailable code is handled specially: progress is hidden and the
                // screen is asked to leave, instead of the default error handling. Any other error
                // goes to the base observer.
                if (e is ApiError && e.error == SURVEY_UNAVAILABLE) {
                    postEvent(com.talronor.clm.mobileapp.core.presentation.HideProgressResult())
                    postEvent(ContentContract.UpdateAfterSurveyUnavailableSuccessResult())
                } else super.onError(e)
            }
        }).addTo(disposables)
    }

    companion object {
        const val SURVEY_UNAVAILABLE = "SURVEY_IS_UNAVAILABLE"
    }
}
