/*
 * Implements the contract's message REST repository by passing each call and its arguments
 * unchanged to the Retrofit interface. Nothing is cached, mapped or retried here, so the returned
 * Single or Completable and its errors reach callers exactly as Retrofit produces them.
 */
package com.talronor.clm.mobileapp.communication.data.repositories

import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.communication.data.model.MessagesCount
import io.reactivex.Completable
import io.reactivex.Single

class MessagesRestRepository(private val retrofitRepository: MessagesRetrofitRepository) : MessageBoardContract.MessageRestRepository {

    /**
     * statuses is sent as given; no splitting or validation happens here.
     */
    override fun getMessages(authorization: String?, statuses: String): Single<List<Message>>
            = retrofitRepository.getMessages(authorization, statuses)

    override fun getMessageDetails(authorization: String?, code: Long): Single<Message>
            = retrofitRepository.getMessageDetails(authorization, code)

    override fun deleteMessage(authorization: String?, id: Long): Completable
            = retrofitRepository.deleteMessage(authorization, id)

    override fun acknowledgeMessage(authorization: String?, id: Long): Completable
            = retrofitRepository.acknowledgeMessage(authorization, id)

    /**
     * Unlike the other calls, authorization is non-null here, so callers must always supply a
     * token.
     */
    override fun getMessagesCount(authorization: String, status: String): Single<MessagesCount>
            = retrofitRepository.getMessagesCount(authorization, status)
}
