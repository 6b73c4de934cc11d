/*
 * Retrofit declarations for uploading, reading and deleting the member's photo at me/photo. Each
 * call sends the Authorization header value exactly as the caller passes it.
 */
package com.talronor.clm.mobileapp.media.data

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The member's photo on the loyalty API (paths in stubs/README.md). */
interface MediaApi {

    /**
     * Multipart POST: the avatar part supplies its own part headers and bytes.
     */
    @Multipart
    @POST("me/photo")
    fun updateCustomerPhoto(@Header("Authorization") authHeader: String, @Part avatar: MultipartBody.Part): Completable

    /**
     * Returns the whole Retrofit response, not just the body, so the caller checks the status
     * itself.
     */
    @GET("me/photo")
    fun getCustomerPhoto(@Header("Authorization") authHeader: String): Single<retrofit2.Response<ResponseBody>>

    @DELETE("me/photo")
    fun deleteCustomerPhoto(@Header("Authorization") authHeader: String): Completable
}
