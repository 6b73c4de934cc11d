package com.talronor.clm.mobileapp.points.balance.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import com.talronor.clm.mobileapp.points.fetchAndReplace
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The member's balances: fetched from the server (GET me/balances), kept in local storage as the
 * BalanceWrapper that is not the household's.
 */
class BalanceRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: BalanceApi,
    private val tokenRepository: Architecture.TokenRepository
) : BalanceContract.Repository {

    override fun fetchBalances(): Completable =
        localRepository.fetchAndReplace(tokenRepository, api::getBalances) { realm, balances ->
            // Only the member's own balances are replaced; the household's wrapper keeps its list.
            getByField(realm, BalanceWrapper::class.java, false, BalanceWrapper.HOUSEHOLD_FIELD)?.pointBalances?.deleteAllFromRealm()
            saveInExecute(realm, balances)
        }

    override fun getBalanceWrapper(): Observable<ClmOptional<BalanceWrapper>> =
        localRepository.getObservable(BalanceWrapper::class.java, BalanceWrapper.HOUSEHOLD_FIELD, false)
}
