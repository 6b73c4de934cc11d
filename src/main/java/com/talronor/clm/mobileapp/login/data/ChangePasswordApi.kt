package com.talronor.clm.mobileapp.login.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The password changes (paths in stubs/README.md): the logged-in member's, which needs the current
 * password, and the one a reset link's token allows.
 */
interface ChangePasswordApi {

    @POST("me/password")
    fun changePassword(@Header("Authorization") authHeader: String, @Body request: ChangePasswordRequest): Completable

    @POST("password-change-by-token")
    fun changePasswordByToken(@Body request: ChangePasswordByTokenRequest): Completable

    data class ChangePasswordRequest(val oldPassword: String, val newPassword: String)

    data class ChangePasswordByTokenRequest(val token: String, val newPassword: String)
}
