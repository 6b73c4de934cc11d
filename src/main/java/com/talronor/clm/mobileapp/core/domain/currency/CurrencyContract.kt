/*
 * Declares the currency repository and use-case interfaces: the repository exposes a stream of
 * stored currencies and a one-shot fetch, while the use case adds a Completable fetch and default
 * currency lookups.
 */
package com.talronor.clm.mobileapp.core.domain.currency

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Currency
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CurrencyContract {

    interface CurrencyRepository : Architecture.LocalRepository {
        fun getCurrencies(): Observable<List<Currency>>

        fun fetchCurrencies(): Single<List<Currency>>
    }

    interface CurrencyUseCase {
        fun fetchCurrencies(): Completable

        fun getCurrencies(): Observable<List<Currency>>

        /**
         * forceUpdate and interval default to false and null, so callers may omit both.
         */
        fun getDefaultCurrencySymbol(
            forceUpdate: Boolean = false,
            interval: Long? = null
        ): Observable<String>
        fun getDefaultCurrencyCode(
            forceUpdate: Boolean = false,
            interval: Long? = null
        ): Observable<String>
    }
}
