/*
 * Implements the currency use case by passing currency reads to the repository and default symbol
 * and code lookups to the parameters use case. The fetch path takes the list from the repository's
 * fetch, writes it in an asynchronous transaction, then applies the synchronization,
 * error-handling and scheduler transformers in that order.
 */
package com.talronor.clm.mobileapp.core.domain.currency

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Currency
import com.talronor.clm.mobileapp.core.data.model.Parameter
import io.reactivex.Completable
import io.reactivex.Observable

class CurrencyUseCase(
    val parametersUseCase: ParametersContract.ParametersUseCase,
    private val repository: CurrencyContract.CurrencyRepository,
    private val errorHandler: Architecture.ErrorHandler,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    private val schedulerApplier: Architecture.SchedulerApplier
) : CurrencyContract.CurrencyUseCase {
    override fun getCurrencies(): Observable<List<Currency>> {
        return repository.getCurrencies()
    }

    override fun fetchCurrencies(): Completable {
        return repository.fetchCurrencies()
            .flatMapCompletable { currencies ->
                Completable.create { emitter ->
                    repository.executeTransactionAsync(
                        { realm ->
                            repository.deleteNotExistingInAndSaveInExecute(
                                realm,
                                currencies,
                                Currency::class.java
                            )
                        },
                        {
                            emitter.onComplete()
                        },
                        { error ->
                            emitter.onError(error)
                        })
                }
            }
            .compose(synchronizationUseCase.checkIfNeeded(Currency::class.java))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
    }

    /**
     * Emits the parameter's nested value, or an empty string when either the outer value or its
     * inner value is null; forceUpdate and interval are passed through unchanged.
     */
    override fun getDefaultCurrencySymbol(forceUpdate: Boolean, interval: Long?): Observable<String> {
        return parametersUseCase.getParameter(
            Parameter.DEFAULT_CURRENCY_SYMBOL,
            forceUpdate,
            interval
        )
            .map { it.value?.value ?: "" }
    }

    /**
     * Uses the same null-to-empty-string mapping as the symbol lookup, but reads the default
     * currency parameter.
     */
    override fun getDefaultCurrencyCode(forceUpdate: Boolean, interval: Long?): Observable<String> {
        return parametersUseCase.getParameter(
            Parameter.DEFAULT_CURRENCY,
            forceUpdate,
            interval
        )
            .map { it.value?.value ?: "" }
    }
}
