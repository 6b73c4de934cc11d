/*
 * Combines local storage, delegated whole through the LocalRepository interface, with REST calls
 * for re-enrollment, password reset and satisfaction surveys. Survey requests first fetch a token
 * from tokenRepository, switch to the io scheduler, call the remote repository with that token,
 * and then deliver results on the Android main thread. Locally stored surveys are read by class
 * key through the delegated get and getObservable.
 */
package com.talronor.clm.mobile.eko.srb.dedicated

import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollmentData
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * LocalRepository members not overridden here forward to localRepository, so the get and
 * getObservable calls below run on that object.
 */
class EkoSrbDedicatedRepository(private val localRepository : Architecture.LocalRepository,
                                private val remoteRepository : EkoSrbDedicatedRestRepository,
                                private val schedulerApplier: Architecture.SchedulerApplier,
                                private val tokenRepository: Architecture.TokenRepository) :
        EkoSrbDedicatedContract.EkoSrbDedicatedRepository, Architecture.LocalRepository by localRepository {

    override fun reEnroll(enrollmentData: EnrollmentData): Completable {
        // The cast throws ClassCastException for any other EnrollmentData subtype. The second
        // argument is "A" when a recaptcha response is set and null otherwise.
        return remoteRepository.reEnroll(enrollmentData as EkoSrbEnrollmentData, if (enrollmentData.g_recaptcha_response !=  null) "A" else null)
    }

    override fun getSatisfactionSurvey(): Observable<ClmOptional<SurveySatisfaction>> =
            getObservable(SurveySatisfaction::class.java)

    /**
     * fromCallable defers the read until subscription, which runs on the main thread, and wraps
     * whatever get returns in ClmOptional.
     */
    override fun getSatisfactionSurveySingle(): Single<ClmOptional<SurveySatisfaction>> =
            Single.fromCallable { ClmOptional.of(get(SurveySatisfaction::class.java)) }
                    .subscribeOn(AndroidSchedulers.mainThread())

    override fun fetchSatisfactionSurveys(): Single<List<SurveySatisfaction>> =
            tokenRepository.getToken().observeOn(Schedulers.io()).flatMap {
                remoteRepository.getSatisfactionSurveys(token =  it.token)
                        .observeOn(AndroidSchedulers.mainThread())
            }

    override fun answerSatisfactionSurvey(surveyId: String, answer: EkoSrbDedicatedContract.SatisfactionSurveySatisfactionData): Completable =
            tokenRepository.getToken().observeOn(Schedulers.io()).flatMapCompletable {
                remoteRepository.postSatisfactionSurveys(token = it.token,
                        surveyId = surveyId,
                        answer = answer)
                        .observeOn(AndroidSchedulers.mainThread())
            }

    override fun answerSatisfactionSurveyDetails(surveyId: String, answer: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData): Completable =
            tokenRepository.getToken().observeOn(Schedulers.io()).flatMapCompletable {
                remoteRepository.postSatisfactionSurveysAnswers(token = it.token,
                        surveyId = surveyId,
                        answer = answer)
                        .observeOn(AndroidSchedulers.mainThread())
            }

    override fun abortSatisfactionSurvey(surveyId: String): Completable {
        return tokenRepository.getToken().observeOn(Schedulers.io()).flatMapCompletable {
            remoteRepository.abortSatisfactionSurveys(token = it.token,
                    surveyId = surveyId)
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun resetPassword(resetPasswordData: EkoSrbDedicatedContract.ResetPasswordRequestData): Completable {
        // Passes "A" or null by the same recaptcha rule as reEnroll, and needs no token.
        return remoteRepository.resetPassword(resetPasswordData, if (resetPasswordData.g_recaptcha_response !=  null) "A" else null)
    }

}
