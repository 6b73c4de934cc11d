/*
 * Coordinates enrollment, password reset and satisfaction survey flows over the repository,
 * wrapping most results in the shared error handler and scheduler transformers. Re-enrollment is a
 * strict chain: server call, then local Realm wipe, then a fresh login, each starting only after
 * the previous one completes. The survey update fetches the server list and reconciles local
 * storage in one async transaction. The survey reads pass the repository's streams through
 * unchanged.
 */
package com.talronor.clm.mobile.eko.srb.dedicated

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.CLMAddress
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EkoSrbDedicatedUseCase(
    private val repository: EkoSrbDedicatedContract.EkoSrbDedicatedRepository,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val dataSynchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val synchronizeInterval: DataSynchronizationContract.SynchronizationInterval,
    private val predicateFactory: PredicateFactory,
    private val errorHandler: Architecture.ErrorHandler,
    private val loginUseCase: EnrollContract.LoginUseCase,
    private val realmDataConfig: RealmDataConfiguration
) : EkoSrbDedicatedContract.EkoSrbDedicatedUseCase {

    override fun reEnroll(enrollmentData: EnrollmentData): Completable {
        // If any step errors, the later steps never run, so a rejected re-enrollment leaves local
        // data intact and skips the login.
        return repository.reEnroll(enrollmentData)
            .andThen(removeAllData())
            .andThen(getLoginCompletable(enrollmentData))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .compose(schedulerApplier.startOnBackgroundCompletable())
    }

    /**
     * Turns the callback-based async transaction into a Completable: the success callback
     * completes it and the error callback fails it. It deletes only the classes listed in
     * realmDataConfig.removableClasses.
     */
    private fun removeAllData() : Completable {
        return Completable
            .create { emitter ->
                repository.executeTransactionAsync({ realm ->
                    repository.removeAllDataInExecute(realm, *realmDataConfig.removableClasses)
                }, {
                    emitter.onComplete()
                }, {
                    emitter.onError(it)
                })
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
    }

    /**
     * Throws ClassCastException if the enrollment address is not a CLMAddress, since the email is
     * read only from that type.
     */
    fun getLoginCompletable(enrollmentData: EnrollmentData): Completable {
        val email = (enrollmentData.address as CLMAddress).email
        val password = enrollmentData.password

        return loginUseCase.login(email, password)
    }

    override fun updateSatisfactionSurveys(): Completable {
        // The fetched list drives one transaction that removes stored surveys whose FIELD_ID (a
        // LONG id) is absent from the list and saves the ones received. Unlike the other writes,
        // no startOnBackground transformer is applied here.
        return repository.fetchSatisfactionSurveys()
                .flatMapCompletable { obj: List<SurveySatisfaction> ->
                    Completable.create { emitter ->
                        repository.executeTransactionAsync({ realm ->
                            repository.deleteNotExistingInAndSaveInExecute(realm,
                                obj, SurveySatisfaction::class.java,
                                SurveySatisfaction.FIELD_ID, Architecture.IdFieldType.LONG
                            )
                        }, {
                            emitter.onComplete()
                        }, { throwable ->
                            emitter.onError(throwable)
                        })
                    }
                }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
    }

    override fun getSatisfactionSurvey(): Observable<ClmOptional<SurveySatisfaction>> {
        return repository.getSatisfactionSurvey()
    }

    override fun getSatisfactionSurveySingle(): Single<ClmOptional<SurveySatisfaction>> {
        return repository.getSatisfactionSurveySingle()
    }

    override fun answerSatisfactionSurvey(
        surveyId: String,
        answer: Boolean
    ): Completable {
        return repository.answerSatisfactionSurvey(
            surveyId,
            EkoSrbDedicatedContract.SatisfactionSurveySatisfactionData(if (answer) "1" else "0")
        )
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .compose(schedulerApplier.startOnBackgroundCompletable())
    }

    override fun answerSatisfactionSurveyDetails(
        surveyId: String,
        answer: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData
    ): Completable {
        return repository.answerSatisfactionSurveyDetails(surveyId, answer)
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .compose(schedulerApplier.startOnBackgroundCompletable())
    }

    override fun abortSatisfactionSurvey(surveyId: String): Completable {
        return repository.abortSatisfactionSurvey(surveyId)
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .compose(schedulerApplier.startOnBackgroundCompletable())
    }

    override fun resetPassword(email: String?, username: String?, phoneNumber: String?, reCaptcha: String?): Completable {
        // All four fields go into the request as given, nulls included. Here startOnBackground is
        // composed before the error handler, whereas the other methods compose it last.
        return repository.resetPassword(EkoSrbDedicatedContract.ResetPasswordRequestData(email, username, phoneNumber, reCaptcha))
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
    }
}
