/*
 * Declares the password-reset, re-enrollment and satisfaction-survey operations as RxJava
 * contracts, plus the data they carry. The use case takes loose reset fields and a Boolean survey
 * answer, while the repository takes them packed into ResetPasswordRequestData and
 * SatisfactionSurveySatisfactionData. Surveys are fetched as a Single list and read back as an
 * Observable or a Single of ClmOptional, which is empty when there is no survey. Detailed answers
 * build up in SatisfactionSurveyAnswersData through addAnswer before being sent.
 */
package com.talronor.clm.mobile.eko.srb.dedicated

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class EkoSrbDedicatedContract {

    /**
     * Only partner is val; amount and trnNo can be reassigned after construction, and every field
     * has a default, so the class can be built with no arguments.
     */
    data class AccrualRequest(
        val partner: String? = "EKOSRB",
        var amount: Long = 100,
        var trnNo: String? = "12764286342"
    )

    interface EkoSrbDedicatedUseCase {
        /**
         * Every parameter defaults to null, so a caller passes only the identifiers it has.
         */
        fun resetPassword(email: String? = null, username: String? = null, phoneNumber: String? = null, reCaptcha: String? = null): Completable
        fun reEnroll(enrollmentData: EnrollmentData): Completable

        fun updateSatisfactionSurveys(): Completable
        fun getSatisfactionSurvey(): Observable<ClmOptional<SurveySatisfaction>>
        /**
         * The answer here is a Boolean, while the repository form takes
         * SatisfactionSurveySatisfactionData, whose answerValue is a String defaulting to "0".
         */
        fun answerSatisfactionSurvey(surveyId: String, answer: Boolean): Completable
        fun answerSatisfactionSurveyDetails(
            surveyId: String,
            answer: SatisfactionSurveyAnswersData
        ): Completable
        fun abortSatisfactionSurvey(surveyId: String): Completable
        fun getSatisfactionSurveySingle(): Single<ClmOptional<SurveySatisfaction>>

    }

    interface EkoSrbDedicatedRepository : Architecture.LocalRepository {
        fun resetPassword(resetPasswordData: ResetPasswordRequestData): Completable
        fun reEnroll(enrollmentData: EnrollmentData): Completable
        /**
         * Returns the surveys as a list, unlike the use case's updateSatisfactionSurveys, which
         * only signals completion.
         */
        fun fetchSatisfactionSurveys(): Single<List<SurveySatisfaction>>
        fun getSatisfactionSurvey(): Observable<ClmOptional<SurveySatisfaction>>
        fun answerSatisfactionSurvey(surveyId: String, answer: SatisfactionSurveySatisfactionData): Completable
        fun answerSatisfactionSurveyDetails(surveyId: String, answer: SatisfactionSurveyAnswersData): Completable
        fun abortSatisfactionSurvey(surveyId: String): Completable
        fun getSatisfactionSurveySingle(): Single<ClmOptional<SurveySatisfaction>>

    }

    data class ResetPasswordRequestData(
        val email: String? = null,
        val login: String? = null,
        val phoneNumber: String? = null,
        val g_recaptcha_response: String? = null
    ) {
        // The reCAPTCHA token is labelled with its request key name.
        override fun toString(): String {
            return "ResetPasswordRequestData(email=" + email + ", login=" + login + ", phoneNumber=" + phoneNumber +
                ", g-recaptcha-response=" + g_recaptcha_response + ")"
        }
    }

    data class SatisfactionSurveySatisfactionData(
        val answerValue: String = "0"
    )

    data class SatisfactionSurveyAnswersData(
        var answers: MutableList<SatisfactionSurveyAnswerData> = ArrayList()
    ) {
        // Multichoice questions keep one entry per chosen value; single-choice questions keep one entry per question.
        fun addAnswer(questionId: Long, answerValue: String?, answerId: Long? = null, multichoice: Boolean = false, addValue: Boolean = true) {
            if (multichoice) {
                if (addValue) {
                    // Adding the same question and value twice keeps a single entry.
                    if (answers.any { it.questionId == questionId && it.answerValue == answerValue }) return
                    answers.add(SatisfactionSurveyAnswerData(questionId, answerValue ?: "", answerId))
                } else {
                    // If nothing matches, existing is null, remove finds no element and the list
                    // stays unchanged.
                    val existing = answers.find { it.questionId == questionId && it.answerValue == answerValue }
                    answers.remove(existing)
                }
            } else {
                if (addValue) {
                    // Answering question 5 with "a" and then "b" leaves one entry with value "b";
                    // the entry keeps the answerId it was first added with.
                    val existing = answers.find { it.questionId == questionId }
                    if (existing != null) {
                        existing.answerValue = answerValue ?: ""
                        return
                    } else {
                        answers.add(SatisfactionSurveyAnswerData(questionId, answerValue ?: "", answerId))
                    }
                } else {
                    val existing = answers.find { it.questionId == questionId }
                    answers.remove(existing)
                }
            }
        }
    }

    data class SatisfactionSurveyAnswerData(
        val questionId: Long = 0,
        var answerValue: String = "",
        @Transient
        var answerId: Long? = null
    )
}
