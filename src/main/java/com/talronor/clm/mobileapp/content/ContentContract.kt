package com.talronor.clm.mobileapp.content

import com.talronor.clm.mobileapp.content.survey.data.model.realm.Survey
import com.talronor.clm.mobileapp.content.survey.data.model.realm.SurveyAnswer
import com.talronor.clm.mobileapp.content.survey.presentation.SurveyFinishDialog
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The content area's surveys: the member's open surveys (a list, then one survey answered page by
 * page and sent).
 */
interface ContentContract {

    /** The survey can no longer be answered (the server says so); its screen is left. */
    class UpdateAfterSurveyUnavailableSuccessResult : SuccessResult()

    /** The answers were taken; the success panel follows. */
    class SurveySentSuccessResult : SuccessResult()

    data class SurveyListViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        val surveys: List<Survey> = emptyList()
    ) : BaseViewModel.ApplicationViewState

    data class SurveyDetailsViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        val survey: Survey? = null,
        val answers: List<SurveyAnswer> = emptyList(),
        val page: Int = 0
    ) : BaseViewModel.ApplicationViewState

    interface SurveyListView : Architecture.CustomView {
        fun render(state: SurveyListViewState)
        fun surveyClicked(): Observable<Survey>
    }

    interface SurveyDetailsView : Architecture.CustomView {
        fun render(state: SurveyDetailsViewState)
        fun nextPressed(): Observable<Any>
        fun backPressed(): Observable<Any>
    }

    interface SurveyListViewModel : Architecture.ViewModel<SurveyListViewState>

    interface SurveyDetailsViewModel : Architecture.ViewModel<SurveyDetailsViewState>, SurveyFinishDialog.Listener {
        fun load(surveyId: Long)
        fun answer(questionId: Long, value: String?, answerId: Long? = null)
        /** Moves by [step] pages; forward only past an answered required question. */
        fun turnPage(step: Int)
        fun isCurrentAnswered(): Boolean
    }

    interface SurveyUseCase {
        fun updateSurveys(): Completable
        fun getSurveys(): Observable<List<Survey>>
        fun getSurvey(id: Long): Observable<ClmOptional<Survey>>
        fun sendAnswers(surveyId: Long, answers: List<SurveyAnswer>): Completable
    }
}
