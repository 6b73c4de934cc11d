package com.talronor.clm.mobileapp.transaction.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Lists are fetched on every update (a list screen refreshes on entry); one transaction only when its
 * stored copy is stale (DataSynchronizationManager, under Transaction.TRANSACTION_ID = id). Errors of
 * the server come as ApiError; results on the main thread.
 */
class TransactionUseCase(
    private val repository: TransactionContract.TransactionRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : TransactionContract.TransactionUseCase {

    override fun updateTransactions(customerId: Long?): Completable =
        repository.fetchTransactions(customerId)
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun getTransactions(predicate: Predicate?): Observable<List<Transaction>> = repository.getTransactions(predicate)

    override fun updateTransaction(id: Long): Completable =
        repository.fetchTransaction(id)
            .compose(synchronizationManager.checkIfNeeded(Transaction::class.java, false, Transaction.TRANSACTION_ID, id.toString()))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun getTransaction(id: Long): Observable<ClmOptional<Transaction>> = repository.getTransaction(id)
}
