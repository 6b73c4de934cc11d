/*
 * Declares the Retrofit HTTP calls for enrollment, re-enrollment, password reset and satisfaction
 * surveys, each returning an RxJava Completable, or a Single for the survey list. The enrollment
 * and reset calls post JSON bodies, and some carry an optional reCAPTCHA client type header. The
 * survey calls sit under "me/" and take the Authorization header value exactly as the caller
 * passes it.
 */
package com.talronor.clm.mobile.eko.srb.dedicated

import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollmentData
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EkoSrbDedicatedRestRepository {

    /**
     * Enroll and reEnroll send the same body type and header and differ only in endpoint path.
     */
    @Headers("Content-Type: application/json")
    @POST("enrollment")
    fun enroll(@Body enrollmentData: EkoSrbEnrollmentData, @Header("X-CLM-Recaptcha-Client-Type") reCaptchaType : String? = null): Completable

    @Headers("Content-Type: application/json")
    @POST("re-enrollment")
    fun reEnroll(@Body enrollmentData: EkoSrbEnrollmentData, @Header("X-CLM-Recaptcha-Client-Type") recaptchaType : String? = null): Completable

    /**
     * The Huawei variants send no reCAPTCHA client type header.
     */
    @Headers("Content-Type: application/json")
    @POST("enrollment-huawei")
    fun enrollHuawei(@Body enrollmentData: EkoSrbEnrollmentData): Completable

    @Headers("Content-Type: application/json")
    @POST("re-enrollment-huawei")
    fun reEnrollHuawei(@Body enrollmentData: EkoSrbEnrollmentData): Completable

    @Headers("Content-Type: application/json")
    @POST("password-reset")
    fun resetPassword(@Body data: EkoSrbDedicatedContract.ResetPasswordRequestData, @Header("X-CLM-Recaptcha-Client-Type") reCaptchaType : String? = null): Completable

    /**
     * Emits the whole survey list in one Single; the use case reconciles local storage against it.
     */
    @GET("me/satisfactionSurveys")
    fun getSatisfactionSurveys(@Header("Authorization") token: String): Single<List<SurveySatisfaction>>

    /**
     * The surveyId is substituted into the path, so a value "42" posts to
     * me/satisfactionSurveys/42/answer.
     */
    @POST("me/satisfactionSurveys/{surveyId}/answer")
    fun postSatisfactionSurveys(@Header("Authorization") token: String, @Path("surveyId") surveyId: String, @Body answer : EkoSrbDedicatedContract.SatisfactionSurveySatisfactionData): Completable

    @POST("me/satisfactionSurveys/{surveyId}/details")
    fun postSatisfactionSurveysAnswers(@Header("Authorization") token: String, @Path("surveyId") surveyId: String, @Body answer : EkoSrbDedicatedContract.SatisfactionSurveyAnswersData): Completable

    @POST("me/satisfactionSurveys/{surveyId}/abort")
    fun abortSatisfactionSurveys(@Header("Authorization") token: String, @Path("surveyId") surveyId: String): Completable
}
