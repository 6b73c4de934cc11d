package com.talronor.clm.mobileapp.transaction

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable

/**
 * The member's transactions (and a household member's): fetched from the server, kept in local
 * storage and read from it; the routes the transaction screens hand to the router.
 */
interface TransactionContract {

    class TransactionDetailsRoute(val id: Long) : Serializable

    class TransactionOrderRoute(val id: Long) : Serializable

    /** Pays an unpaid order. */
    class TransactionPaymentRoute(
        val transactionId: Long,
        val paymentId: String,
        val amount: Double,
        val isCreatePayment: Boolean
    ) : Serializable

    interface TransactionUseCase : Architecture.UseCase {
        /**
         * Fetches the transactions of the logged-in member (customerId null) or of the household
         * member with that id, and stores them in place of the stored ones.
         */
        fun updateTransactions(customerId: Long? = null): Completable

        /** The stored transactions that match the predicate, newest first. */
        fun getTransactions(predicate: Predicate? = null): Observable<List<Transaction>>

        /** Fetches one transaction and stores it; stays quiet while the stored copy is fresh. */
        fun updateTransaction(id: Long): Completable

        fun getTransaction(id: Long): Observable<ClmOptional<Transaction>>
    }

    interface TransactionRepository : Architecture.Repository {
        fun fetchTransactions(customerId: Long?): Completable

        fun getTransactions(predicate: Predicate?): Observable<List<Transaction>>

        fun fetchTransaction(id: Long): Completable

        fun getTransaction(id: Long): Observable<ClmOptional<Transaction>>
    }
}
