package com.talronor.clm.mobileapp.core.data.otp

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The server's one-time code calls (paths in stubs/README.md). The code belongs to the session:
 * Authorization carries the member's token when one is logged in, and is left out for a guest.
 */
interface OtpRemoteRepository {

    @POST("otp/confirm")
    fun confirmOtp(@Header("Authorization") authHeader: String?, @Body request: OtpCodeRequest): Completable

    @POST("otp/resend")
    fun resendOtp(@Header("Authorization") authHeader: String?): Completable

    data class OtpCodeRequest(val code: String)
}
