/*
 * Declares the HTTP endpoints for the current user's messages as a Retrofit service. Retrofit
 * generates the implementation, sending the token in the Authorization header and returning Rx
 * types.
 */
package com.talronor.clm.mobileapp.communication.data.repositories

import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.communication.data.model.MessagesCount
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesRetrofitRepository {

    /**
     * The fixed channel query in the path is combined with statuses as a second query parameter; a
     * null authorization omits the header.
     */
    @GET("me/messages?channel=O")
    fun getMessages(@Header("Authorization") authorization: String?,
                    @Query("statuses") statuses: String): Single<List<Message>>

    /**
     * The code argument replaces {code} in the path, fetching one message.
     */
    @GET("me/messages/{code}")
    fun getMessageDetails(@Header("Authorization") authorization: String?,
                          @Path("code") code: Long): Single<Message>

    /**
     * Deletion is a POST to a delete sub-path rather than an HTTP DELETE, and no request body is
     * sent.
     */
    @Headers("Content-Type: application/json")
    @POST("me/messages/{id}/delete")
    fun deleteMessage(@Header("Authorization") authorization: String?,
                      @Path("id") id: Long): Completable

    /**
     * Completable only reports success or failure, so any response body is discarded.
     */
    @Headers("Content-Type: application/json")
    @POST("me/messages/{id}/acknowledge")
    fun acknowledgeMessage(@Header("Authorization") authorization: String?,
                           @Path("id") id: Long): Completable

    /**
     * Takes a singular status query, unlike the statuses parameter of getMessages.
     */
    @GET("me/messages-count?channel=O")
    fun getMessagesCount(@Header("Authorization") authorization: String,
                         @Query("status") status: String): Single<MessagesCount>
}
