package com.talronor.clm.mobileapp.points.balance

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The member's points balances: fetched from the server, kept in local storage and read from it.
 */
interface BalanceContract {

    interface UseCase : Architecture.UseCase {
        /**
         * Fetches the balances when the stored ones are stale (DataSynchronizationManager, under
         * Balance), or always when forced; completes once they are stored.
         */
        fun updateBalances(force: Boolean = false): Completable

        /** The stored balances; emits again after each write to local storage. */
        fun getBalanceWrapper(): Observable<ClmOptional<BalanceWrapper>>
    }

    interface Repository : Architecture.Repository {
        /** Fetches the logged-in member's balances and stores them in place of the stored ones. */
        fun fetchBalances(): Completable

        fun getBalanceWrapper(): Observable<ClmOptional<BalanceWrapper>>
    }
}
