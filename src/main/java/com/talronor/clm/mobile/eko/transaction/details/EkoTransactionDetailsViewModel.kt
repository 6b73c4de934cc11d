/*
 * Loads one transaction by id for the details screen and keeps the view state in step with it.
 * Construction first subscribes to a check of whether the stored transaction is up to date, which
 * drives the loading state. It then starts refreshes of currencies and the transaction and
 * combines their streams into the state. When a transaction carries a new location id, that
 * location is refreshed and observed too. Every subscription is added to disposables, and each
 * update replaces state with a copy that changes only its own fields.
 */
package com.talronor.clm.mobile.eko.transaction.details

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.pojo.LocationPojo
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import com.github.salomonbrys.kodein.instance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class EkoTransactionDetailsViewModel(
        val app: Application,
        private val transactionId: Long
) : BaseViewModel<EkoTransactionDetailsViewState>(app) {

    private val locationUseCase: LocationContract.LocationUseCase = app.injector().instance()
    private val useCase: TransactionContract.TransactionUseCase = app.injector().instance()
    private val currencyUseCase: CurrencyContract.CurrencyUseCase = app.injector().instance()
    private val synchronizationUseCase: ParametersContract.ParametersUseCase = app.injector().instance()
    private val synchronizationUseCaseManager: DataSynchronizationContract.DataSynchronizationManager = app.injector().instance()

    init {
        checkTransactionSynchronize()
        start()
    }

    override fun getDefaultViewState(): EkoTransactionDetailsViewState =
            EkoTransactionDetailsViewState()

    /**
     * Each emission of the check sets only loadingState: true gives LOADED and false gives
     * LOADING, so a true after an earlier false moves the state to LOADED.
     */
    private fun checkTransactionSynchronize() {
        synchronizationUseCaseManager.isLastUpdate(
                Transaction::class.java,
                Transaction.TRANSACTION_ID,
                transactionId.toString()
        )
                .subscribeWith(ViewModelObserver(this,
                        func = {
                            if (it) {
                                state = state.copy(loadingState = Architecture.CLMLoadingState.LOADED)
                            } else {
                                state = state.copy(loadingState = Architecture.CLMLoadingState.LOADING)
                            }
                        })
                ).addTo(disposables)
    }


    fun start() {
        // Unlike the transaction update below, this refresh's observer is not given
        // ObserverConfig.SHOW_ERROR.
        currencyUseCase.fetchCurrencies()
                .subscribeWith(ViewModelCompletableObserver(this) {})
                .addTo(disposables)

        useCase.updateTransaction(transactionId)
                .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {})
                .addTo(disposables)

        // combineLatest emits nothing until both the transaction and the currencies have emitted
        // once, then re-emits the latest pair whenever either changes; results move to the main
        // thread before the state is written.
        Observables
                .combineLatest(
                        useCase.getTransaction(transactionId),
                        currencyUseCase.getCurrencies())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ViewModelObserver(this,
                        func = {
                            val locale = synchronizationUseCase.getLocalPreference("LANGUAGE_CODE")
                            if (it.first.value?.locationId != null && it.first.value?.locationId != locationId) {
                                // The location is fetched and observed once per location id; the
                                // store's writes re-emit the transaction.
                                locationId = it.first.value!!.locationId
                                getLocation(it.first.value!!.locationId!!)
                            }
                            state = state.copy(transaction = it.first.value, langCode = locale, currencies = it.second )
                        }
                ))
                .addTo(disposables)
    }

    /**
     * Last location id passed to getLocation, null until a transaction with a location arrives; a
     * different id starts another pair of subscriptions while the earlier ones stay in
     * disposables.
     */
    private var locationId: Long? = null

    private fun getLocation(locationId: Long) {

        locationUseCase.updateLocation(locationId)
                .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR))
                .addTo(disposables)
        locationUseCase.observeLocation(locationId)
                .subscribeWith(ViewModelObserver(this,
                        func = { locationClmOptional ->
                            locationClmOptional.value?.let {
                                // An empty optional leaves the previous location in the state
                                // untouched.
                                state = state.copy(location = LocationPojo(it))
                            }

                        }))
                .addTo(disposables)
    }
}
