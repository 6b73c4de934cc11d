/*
 * Declares the Retrofit calls that send and list receipts. Each call takes the Authorization
 * header value, which the use case fills from the token repository.
 */
package com.talronor.clm.mobileapp.ocr.data

import com.talronor.clm.mobileapp.ocr.data.model.Receipt
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The receipt calls of the loyalty API (paths in stubs/README.md). */
interface OcrApi {

    /**
     * The picture goes as one multipart part, and the server answers with the receipt it created.
     */
    @Multipart
    @POST("me/receipts")
    fun uploadReceipt(@Header("Authorization") authHeader: String, @Part image: MultipartBody.Part): Single<Receipt>

    @GET("me/receipts")
    fun getReceipts(@Header("Authorization") authHeader: String): Single<List<Receipt>>
}
