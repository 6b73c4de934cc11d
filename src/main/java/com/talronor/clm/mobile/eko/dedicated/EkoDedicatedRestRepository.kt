/*
 * Declares the Retrofit endpoints for this module: the hero slider for signed-in and guest users,
 * enrollment and its pre-validation, OTP-based password change, city dictionary lookup, account
 * closure and lottery gamification registration. Calls under the "me/" paths take the
 * Authorization header value from the caller. Results are RxJava Single or Completable types, so
 * each request runs only when subscribed.
 */
package com.talronor.clm.mobile.eko.dedicated

import com.talronor.clm.mobile.eko.dedicated.data.model.EkoDedicatedDataContract
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollmentData
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryCoupon
import com.talronor.clm.mobileapp.core.data.model.realm.Dictionary
import com.talronor.clm.mobileapp.redemption.lottery.data.model.realm.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EkoDedicatedRestRepository {

    /**
     * Signed-in variant of the slider request. The token goes into the header exactly as the
     * caller passes it.
     */
    @GET("me/hero-slider")
    fun getHeroImages(@Header("Authorization") authToken: String): Single<List<EkoDedicatedDataContract.EkoHeroImage>>

    @GET("hero-slider")
    fun getHeroImagesGuest(): Single<List<EkoDedicatedDataContract.EkoHeroImage>>

    @Headers("Content-Type: application/json")
    @POST("enrollment")
    fun enroll(
        @Body data: EkoEnrollmentData,
        @Header("X-CLM-Recaptcha-Client-Type") recaptchaType: String? = null): Completable

    @Headers("Content-Type: application/json")
    @POST("password-change-by-otp")
    fun resetPassword(
        @Body data: EkoDedicatedContract.ResetPasswordRequestData,
        @Header("X-CLM-Recaptcha-Client-Type") reCaptchaType: String? = null): Completable

    @POST("pre-enrollment-validation")
    fun enrollValidation(@Body data: EkoDedicatedContract.EnrollValidationRequestData): Completable

    @GET("dictionaries/CITIES")
    fun getCities(@Query("firstLetters") chars: String): Single<List<Dictionary>>

    /**
     * The body defaults to a newly built CloseAccountData, so Kotlin callers need to pass only the
     * token.
     */
    @POST("me/delayedClosure")
    fun closeAccount(
        @Header("Authorization") authToken: String,
        @Body data: EkoDedicatedContract.CloseAccountData = EkoDedicatedContract.CloseAccountData()) : Completable

    /**
     * The lottery code is placed into the URL path and the coupon is sent as the JSON body. The
     * result is the instant-win response.
     */
    @POST("me/lotteries/{lotteryCode}/register-gamification")
    fun lotteryRegisterGamification (
        @Header("Authorization") authToken: String,
        @Path("lotteryCode") lotteryCode: String,
        @Body lotteryCoupon: EkoLotteryCoupon): Single<Response.LotteryInstantWin>


}
