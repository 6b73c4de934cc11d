/*
 * Moves transactions from TransactionApi into local storage and reads them back. Each fetch gets
 * the token, calls the API on the io scheduler, switches to the main thread, and writes in an
 * async Realm transaction. customerId marks the owner of each stored transaction and is null for
 * the member's own. Reads observe storage, newest first.
 */
package com.talronor.clm.mobileapp.transaction.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The transactions: fetched with the member's token, kept in local storage. A fetched list replaces
 * the stored transactions of the same owner (the member's own, or one household member's).
 */
class TransactionRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: TransactionApi,
    private val tokenRepository: Architecture.TokenRepository,
    private val predicateFactory: PredicateFactory
) : TransactionContract.TransactionRepository {

    /**
     * For customerId 42, the stored transactions tagged 42 are deleted and the fetched ones are
     * saved with customerId 42.
     */
    override fun fetchTransactions(customerId: Long?): Completable =
        tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { if (customerId == null) api.getTransactions(it.token) else api.getHouseholdTransactions(it.token, customerId) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { fetched ->
                write { realm ->
                    val owned = localRepository.getList(realm, Transaction::class.java, predicateFactory.equal(Transaction.FIELD_CUSTOMER_ID, customerId))
                    // Copied into a plain list first, because deleting rows changes a live Realm
                    // result while it is being iterated.
                    owned.toList().forEach { it.deleteFromRealm() }
                    // The owner is stamped on each fetched transaction before saving, so the next
                    // fetch for the same owner finds them.
                    fetched.forEach { it.customerId = customerId }
                    localRepository.saveInExecute(realm, fetched)
                }
            }

    /**
     * Adds a date-descending sort on top of the caller's predicate.
     */
    override fun getTransactions(predicate: Predicate?): Observable<List<Transaction>> =
        localRepository.getObservableList(Transaction::class.java, predicateFactory.sort(predicate, Transaction.FIELD_DATE, Order.DESCENDING))

    /**
     * Carries the stored copy's customerId over to the fetched transaction, so a household
     * member's transaction keeps its owner. A transaction that is not yet stored gets null.
     */
    override fun fetchTransaction(id: Long): Completable =
        tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { api.getTransaction(it.token, id) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { fetched ->
                write { realm ->
                    fetched.customerId = localRepository.getById(realm, Transaction::class.java, id)?.customerId
                    localRepository.saveInExecute(realm, fetched)
                }
            }

    /** Emits again only when the stored transaction is replaced, not on writes of other data. */
    override fun getTransaction(id: Long): Observable<ClmOptional<Transaction>> =
        localRepository.getObservable(Transaction::class.java, Transaction.TRANSACTION_ID, id)
            .distinctUntilChanged { old, new -> old.value === new.value }

    /**
     * Has no subscribeOn, so the transaction starts on the thread the chain is already on, which
     * the preceding observeOn sets to the main thread.
     */
    private fun write(transaction: (io.realm.Realm) -> Unit): Completable = Completable.create { emitter ->
        localRepository.executeTransactionAsync(transaction, { emitter.onComplete() }, { emitter.onError(it) })
    }
}
