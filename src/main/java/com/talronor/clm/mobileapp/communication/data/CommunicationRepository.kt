/*
 * Fetches, caches and changes messages by combining a token source, a REST repository and a local
 * store. Each remote call first gets a token on the main thread, then runs the REST call on the io
 * scheduler with that token. Local reads go straight to the local repository. Saves run in an
 * async transaction that copies detail attributes from stored copies into incoming messages before
 * writing. Deleting removes a message on the server first and only then from the local store.
 */
package com.talronor.clm.mobileapp.communication.data

import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.communication.data.model.MessagesCount
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmObject

/**
 * Any LocalRepository method not overridden here is delegated to localRepository through the `by`
 * clause.
 */
open class CommunicationRepository(protected val tokenRepository: Architecture.TokenRepository,
                                   internal val localRepository: Architecture.LocalRepository,
                                   protected val remoteRepository: MessageBoardContract.MessageRestRepository,
                                   internal val messageModelHandler: ModelHandler<Message>) : MessageBoardContract.CommunicationRepository, Architecture.LocalRepository by localRepository {

    /**
     * Unlike getRemoteMessages, no observeOn is applied, so the caller picks the thread that
     * receives the count.
     */
    override fun fetchMessagesCount(status: String): Single<MessagesCount> {
        return tokenRepository.getToken()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    remoteRepository.getMessagesCount(it.token, status)
                            .subscribeOn(Schedulers.io())
                }
    }

    /**
     * Only fetches the message; nothing here stores the result locally.
     */
    override fun fetchMessageDetails(id: Long): Single<Message> {
        return tokenRepository.getToken()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    remoteRepository.getMessageDetails(it.token, id)
                            .subscribeOn(Schedulers.io())
                }
    }


    override fun getMessageDetails(id: Long): Observable<ClmOptional<Message>> {
        return localRepository.getObservable(Message::class.java, Message.FIELD_ID, id)
    }


    /**
     * fromCallable defers the lookup, so it runs at subscription time rather than when this method
     * is called.
     */
    override fun getLocalMessage(id: Long): Single<ClmOptional<Message>> {
        return Single.fromCallable { ClmOptional.of(localRepository.getById(Message::class.java, id))}
    }

    override fun getLocalMessages(filterPredicate: Predicate): Observable<List<Message>> {
        return localRepository.getObservableList(Message::class.java, filterPredicate)
    }

    /**
     * Statuses are sent as one comma-separated value, so a list of "new" and "read" becomes
     * "new,read".
     */
    override fun getRemoteMessages(statuses: List<String>): Single<List<Message>> {
        return tokenRepository.getToken()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { remoteRepository.getMessages(it.token, statuses.joinToString(",")).subscribeOn(Schedulers.io()) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The Completable finishes only through the transaction's success or error callback, so
     * subscribers wait for the async write.
     */
    override fun save(messages: List<Message>): Completable {
        return Completable.create { emitter ->
            localRepository.executeTransactionAsync({ realm ->
                // Keep the detail attributes of already stored messages before overwriting them
                messages.forEach { message ->
                    localRepository.getById(realm, Message::class.java, message.id)?.let { messageModelHandler.rewriteDetailsAttributes(it, message) }
                }
                // This write comes after the loop above, so incoming messages already carry the
                // preserved detail attributes.
                localRepository.saveInExecute(realm, messages)
            }, {
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    override fun deleteItem(item: Message): Completable {
        return tokenRepository.getToken()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { remoteRepository.deleteMessage(it.token, item.id).subscribeOn(Schedulers.io()) }
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.create { emitter ->
                    val id = item.id
                    // Runs only after the remote delete completes. If the server call fails, the
                    // local copy stays.
                    localRepository.executeTransactionAsync({ realm ->
                        localRepository.getById(realm, Message::class.java, id)?.let {
                            // Only managed Realm objects can be deleted this way, so other results
                            // of the lookup are left as they are.
                            if (it is RealmObject) {
                                it.deleteFromRealm()
                            }
                        }
                    }, { emitter.onComplete() }, { emitter.onError(it) })
                })
    }

    /**
     * Only acknowledges the message on the server; the local copy is not changed here.
     */
    override fun markAsRead(item: Message): Completable {
        return tokenRepository.getToken()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { remoteRepository.acknowledgeMessage(it.token, item.id).subscribeOn(Schedulers.io()) }
                .observeOn(AndroidSchedulers.mainThread())
    }

}
