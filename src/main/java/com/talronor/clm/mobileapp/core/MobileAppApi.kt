package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.model.Currency
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import com.talronor.clm.mobileapp.core.data.model.realm.Dictionary
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The core calls of the loyalty API: the session, parameters, dictionaries, password policies,
 * attributes, currencies and the TOTP seed. The paths are listed in stubs/README.md and served by
 * the stand-in server. Authorization carries the stored token as it is.
 */
interface MobileAppApi {

    @POST("login")
    fun login(
        @Header("X-CLM-Recaptcha-Client-Type") recaptchaClientType: String?,
        @Body request: LoginRequest
    ): Single<AuthenticationData>

    @POST("token/refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Single<AuthenticationData>

    @POST("me/logout")
    fun logout(@Header("Authorization") authHeader: String): Completable

    @GET("parameters/{name}")
    fun getParameter(@Path("name") name: String): Single<Parameter>

    @GET("dictionaries/{domain}")
    fun getDictionary(@Path("domain") domain: String): Single<List<Dictionary>>

    @GET("password-policies")
    fun getPasswordPolicies(): Single<List<PasswordPolicy>>

    @GET("attributes")
    fun getAttributes(): Single<List<AttributeHeader>>

    @GET("currencies")
    fun getCurrencies(): Single<List<Currency>>

    @GET("me/totp-seed")
    fun getTotpSeed(@Header("Authorization") authHeader: String): Single<TotpSeed>

    data class LoginRequest(val login: String, val password: String?, val g_recaptcha_response: String? = null)

    data class RefreshTokenRequest(val refreshToken: String)
}
