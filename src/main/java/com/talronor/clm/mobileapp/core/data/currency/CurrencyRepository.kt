/*
 * Gives currencies two ways. getCurrencies watches the Currency rows kept through the delegated
 * local repository, while fetchCurrencies calls the server on the IO scheduler and stores nothing
 * itself. Every local-storage call goes to the delegated repository.
 */
package com.talronor.clm.mobileapp.core.data.currency

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MobileAppApi
import com.talronor.clm.mobileapp.core.data.model.Currency
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The currencies: fetched from the server, kept in local storage (CurrencyUseCase stores them).
 */
class CurrencyRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: MobileAppApi
) : CurrencyContract.CurrencyRepository, Architecture.LocalRepository by localRepository {

    /**
     * A null predicate means no filter, so every stored currency is listed.
     */
    override fun getCurrencies(): Observable<List<Currency>> = getObservableList(Currency::class.java, null)

    override fun fetchCurrencies(): Single<List<Currency>> = api.getCurrencies().subscribeOn(Schedulers.io())
}
