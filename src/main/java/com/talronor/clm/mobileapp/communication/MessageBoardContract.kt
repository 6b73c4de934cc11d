package com.talronor.clm.mobileapp.communication

import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.communication.data.model.MessagesCount
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable

interface MessageBoardContract {

    /** The message calls of the loyalty API; authorization is the member's raw token. */
    interface MessageRestRepository {
        fun getMessages(authorization: String?, statuses: String): Single<List<Message>>
        fun getMessageDetails(authorization: String?, code: Long): Single<Message>
        fun deleteMessage(authorization: String?, id: Long): Completable
        fun acknowledgeMessage(authorization: String?, id: Long): Completable
        fun getMessagesCount(authorization: String, status: String): Single<MessagesCount>
    }

    interface CommunicationRepository : Architecture.Repository, Architecture.LocalRepository {
        fun fetchMessagesCount(status: String): Single<MessagesCount>
        fun fetchMessageDetails(id: Long): Single<Message>
        fun getMessageDetails(id: Long): Observable<ClmOptional<Message>>
        fun getLocalMessage(id: Long): Single<ClmOptional<Message>>
        fun getLocalMessages(filterPredicate: Predicate): Observable<List<Message>>
        fun getRemoteMessages(statuses: List<String>): Single<List<Message>>
        fun save(messages: List<Message>): Completable
        fun deleteItem(item: Message): Completable
        fun markAsRead(item: Message): Completable
    }

    interface UseCase : Architecture.UseCase {
        /** How many messages are NEW on the server. */
        fun getUnreadMessagesCount(): Single<Int>

        /** Fetches the NEW and READ messages and stores them. */
        fun refreshMessages(): Completable

        /** The stored messages, newest first, then each change. */
        fun getMessages(): Observable<List<Message>>

        /** Fetches the message's details and stores them; the stored message follows. */
        fun refreshMessage(id: Long): Completable

        fun getMessage(id: Long): Observable<ClmOptional<Message>>

        /** Acknowledges the message on the server (it becomes READ there). */
        fun markAsRead(message: Message): Completable

        /** Deletes the message on the server, then locally. */
        fun deleteMessage(message: Message): Completable
    }

    sealed class MessageBoardRoute : Serializable {
        data class MessageDetailsRoute(val id: Long) : MessageBoardRoute()
    }
}
