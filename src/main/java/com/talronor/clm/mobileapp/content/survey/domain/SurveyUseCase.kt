/*
 * Network calls run on the io scheduler, and their results are moved to the main thread before the
 * local transaction starts. The transaction's callbacks therefore complete the Completable on that
 * thread. The survey screens read only local storage, which changes after each fetch.
 */
package com.talronor.clm.mobileapp.content.survey.domain

import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.content.survey.data.SurveyRestRepository
import com.talronor.clm.mobileapp.content.survey.data.model.realm.Survey
import com.talronor.clm.mobileapp.content.survey.data.model.realm.SurveyAnswer
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the member's open surveys into local storage (dropping those no longer offered) and
 * sends a survey's answers, after which the list is fetched again.
 */
class SurveyUseCase(
    private val localRepository: Architecture.LocalRepository,
    private val remoteRepository: SurveyRestRepository,
    private val tokenRepository: Architecture.TokenRepository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : ContentContract.SurveyUseCase {

    /**
     * The server's list replaces the stored surveys, with ids compared as longs. An empty list
     * deletes every stored survey. Callers are notified only once the transaction has succeeded or
     * failed.
     */
    override fun updateSurveys(): Completable =
        tokenRepository.getToken().observeOn(Schedulers.io())
            .flatMap { remoteRepository.getSurveys(it.token).observeOn(AndroidSchedulers.mainThread()) }
            .flatMapCompletable { surveys ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync({ realm ->
                        localRepository.deleteNotExistingInAndSaveInExecute(realm, surveys, Survey::class.java,
                            Survey.ID_FIELD, Architecture.IdFieldType.LONG)
                    }, { emitter.onComplete() }, { emitter.onError(it) })
                }
            }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * A null predicate returns every stored survey. The list emits again after each transaction.
     */
    override fun getSurveys(): Observable<List<Survey>> = localRepository.getObservableList(Survey::class.java, null)

    /**
     * The optional is empty when no stored survey has this id, for example after a refresh has
     * dropped it.
     */
    override fun getSurvey(id: Long): Observable<ClmOptional<Survey>> =
        localRepository.getObservable(Survey::class.java, Survey.ID_FIELD, id)

    /**
     * andThen starts the refresh only after the POST succeeds. A failed send skips the refresh,
     * and the error reaches the subscriber through the error handler.
     */
    override fun sendAnswers(surveyId: Long, answers: List<SurveyAnswer>): Completable =
        tokenRepository.getToken().observeOn(Schedulers.io())
            .flatMapCompletable {
                remoteRepository.sendAnswers(it.token, surveyId, SurveyRestRepository.SurveyAnswersRequest(answers))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(updateSurveys())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
