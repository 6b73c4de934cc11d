package com.talronor.clm.mobileapp.core.presentation.image.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The server's images, by id (Retrofit service, made by CoreDependency44 from the API's Retrofit).
 */
interface ImageRepositoryContract {

    /** The encoded image (PNG, JPEG…); Authorization is left out when null. */
    @GET("images/{id}")
    fun getImage(@Header("Authorization") authHeader: String?, @Path("id") id: String): Single<ResponseBody>
}
