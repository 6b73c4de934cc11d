/*
 * Loads the satisfaction survey and an end-of-survey text from CMS into the view state, checks
 * whether the answers are complete, and submits them. On creation, the survey list is refreshed
 * and then read, while the CMS page is force-updated and observed on its own. sendSurvey removes
 * blank answers from the request in the state and sends the rest. A successful send pushes a data
 * refresh into the shared update publisher, posts a success event and marks the survey finished.
 * Every subscription is added to disposables.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import android.app.Application
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.content.survey.presentation.SurveyFinishDialog
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class EkoSrbSurveySatisfactionDetailsViewModel(app: Application) :
    BaseViewModel<SurveySatisfactionDetailsViewState>(app), SurveyFinishDialog.Listener {

    private val cmsPagesUseCase: CmsPagesContract.UseCase = app.injector().instance()
    /**
     * After a successful send, the Single from getSingleForUpdate is pushed here. Nothing in this
     * class subscribes to it, so the refresh runs only when a subscriber of this subject does.
     */
    private val updatePublisher: PublishSubject<Single<Any>> =
        app.injector().instance(tag = RootContract.ROOT_UPDATE_PUBLISHER)

    val QUESTIONARY_FOR_CUSTOMER_IS_UNAVAILABLE: String = "QUESTIONARY_FOR_CUSTOMER_IS_UNAVAILABLE"

    private val ekoSrbUseCase: EkoSrbDedicatedContract.EkoSrbDedicatedUseCase = app.injector().instance()

    /**
     * This forced Completable and the one below are used only in getSingleForUpdate.
     */
    private val updateCustomerUseCase: Completable =
        app.injector().instance(tag = BasketContract.UPDATE_CUSTOMER_FORCED)
    private val updateBalancesUseCase: Completable =
        app.injector().instance(tag = BasketContract.UPDATE_BALANCES_FORCED)

    init
    {
        // The survey is read only in the refresh's completion callback, so the state gets the
        // refreshed survey rather than one from before the refresh.
        ekoSrbUseCase.updateSatisfactionSurveys()
            .subscribeWith(
                ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {
                    ekoSrbUseCase.getSatisfactionSurveySingle()
                        .subscribeWith(
                            ViewModelSingleObserver(this) {
                                state = state.copy(survey = it.value)
                            }
                        ).addTo(disposables)
                }
            ).addTo(disposables)

        cmsPagesUseCase.updatePages(alias = "satisfaction-survey-end-description", force = true)
            .subscribeWith(
                ViewModelCompletableObserver(
                    this,
                    ObserverConfig.SHOW_ERROR
                )
            ).addTo(disposables)

        // Each emission replaces the description. A null page value makes it null.
        cmsPagesUseCase.getPages("satisfaction-survey-end-description")
            .subscribeWith(
                ViewModelObserver(this) {
                    state = state.copy(satisfactionSurveyEndDescription = it.value?.content)
                }
            ).addTo(disposables)

    }

    // Every required question must have a non-empty answer.
    fun checkSurveyCompleted(): Boolean {
        // A missing answer counts the same as a blank one. For example, with required questions 1
        // and 2, where 1 is answered "yes" and 2 has no entry, the result is false.
        with(state) {
            var completable = true
            // With no survey or no detailed questions, nothing is checked and the result is true.
            this.survey?.detailedQuestions?.forEach { questionDetails ->
                if (questionDetails.required) {
                    val answer: EkoSrbDedicatedContract.SatisfactionSurveyAnswerData? =
                        surveyRequest.answers.firstOrNull { it.questionId == questionDetails.questionId }

                    val answerValue = answer?.answerValue ?: ""
                    if (answerValue == "") completable = false
                }
            }
            return completable
        }
    }

    override fun sendSurvey() {
        with(state) {
            // Without a survey id, nothing is sent and no event is posted.
            val surveyId = survey?.id ?: return
            // Unanswered questions are not sent.
            val iterator = surveyRequest.answers.iterator()
            // This changes the answer list held in the state itself. The blank entries stay
            // removed even if the request then fails.
            while (iterator.hasNext()) {
                if (iterator.next().answerValue == "") iterator.remove()
            }
            ekoSrbUseCase.answerSatisfactionSurveyDetails(
                surveyId = surveyId.toString(),
                answer = surveyRequest
            ).subscribeWith(
                object : ViewModelCompletableObserver(this@EkoSrbSurveySatisfactionDetailsViewModel, true) {
                    override fun onError(e: Throwable) {
                        // The base handler deals with the error first. The progress indicator is
                        // then hidden for every error, not only for ApiError.
                        super.onError(e)
                        when (e) {
                            is ApiError -> {
                                when (e.error) {
                                    QUESTIONARY_FOR_CUSTOMER_IS_UNAVAILABLE -> {
                                    }
                                }
                            }
                        }
                        postEvent(
                            HideProgressResult()
                        )
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // The refresh is pushed before the success event. Its Single ignores the
                        // failure of each step, so a failed refresh still emits.
                        updatePublisher.onNext(getSingleForUpdate())
                        postEvent(EkoSrbSurveySatisfactionContract.SurveySatisfactionSuccessResult)
                        // This is set on the current state object without copy, so the state
                        // instance is not replaced.
                        state.isFinishSurvey = true
                    }
                }
            ).addTo(disposables)
        }
    }


    // Refreshes customer, surveys and balances, ignoring errors of each step.
    internal fun getSingleForUpdate(): Single<Any> =
        updateCustomerUseCase.onErrorComplete()
            .andThen(ekoSrbUseCase.updateSatisfactionSurveys().onErrorComplete())
            .andThen(updateBalancesUseCase.onErrorComplete())
            .andThen(Single.just<Any>("updateDataAfterLottery"))


    /**
     * This is a fresh state with no survey, answers or description until the init subscriptions
     * fill them.
     */
    override fun getDefaultViewState(): SurveySatisfactionDetailsViewState {
        return SurveySatisfactionDetailsViewState()
    }
}
