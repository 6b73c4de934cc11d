package com.talronor.clm.mobileapp.points.balance.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.points.balance.data.model.Balance
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Fetches the balances only when the stored ones are stale (their fetch time is kept under
 * Balance), or when forced; errors of the server come as ApiError; results on the main thread.
 */
class BalanceUseCase(
    private val repository: BalanceContract.Repository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : BalanceContract.UseCase {

    override fun updateBalances(force: Boolean): Completable =
        repository.fetchBalances()
            .compose(synchronizationManager.checkIfNeeded(Balance::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun getBalanceWrapper(): Observable<ClmOptional<BalanceWrapper>> = repository.getBalanceWrapper()
}
