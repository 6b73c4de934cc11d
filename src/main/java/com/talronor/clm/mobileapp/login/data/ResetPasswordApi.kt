package com.talronor.clm.mobileapp.login.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The core's password-reset call (path in stubs/README.md): the server sends a reset link to the
 * member with the e-mail. The captcha header is sent only with a captcha token.
 */
interface ResetPasswordApi {

    @POST("password-reset")
    fun resetPassword(
        @Header("X-CLM-Recaptcha-Client-Type") recaptchaClientType: String?,
        @Body request: ResetPasswordRequest
    ): Completable

    data class ResetPasswordRequest(val email: String, val g_recaptcha_response: String? = null)
}
