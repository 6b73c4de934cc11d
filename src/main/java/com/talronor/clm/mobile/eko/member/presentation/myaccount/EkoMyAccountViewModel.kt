/*
 * Extends the account view model with plastic card lookup, city search and city update. On
 * creation it refreshes the virtual cards. It also starts a combined stream of virtual cards and
 * customer details that writes the plastic card number into state. Each city search cancels the
 * previous one, so only the latest prefix posts a CitiesResult event. Updating the city loads the
 * customer, sets the city and submits an address-city edit. Most subscriptions join the shared
 * disposables, but the city search is held separately and disposed in clear.
 */
package com.talronor.clm.mobile.eko.member.presentation.myaccount

import android.app.Application

import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.fulfillment.data.model.Identifier
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.presentation.myaccount.MyAccountViewModel
import com.github.salomonbrys.kodein.instance

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

open class EkoMyAccountViewModel(app: Application) :
    MyAccountViewModel(app),
    EkoMemberContract.EkoMyAccountViewModel {
    private val ekoUseCase: EkoDedicatedContract.EkoDedicatedUseCase = app.injector().instance()
    private val fulfillmentUseCase: FulfillmentContract.FulfillmentUseCase = app.injector().instance()
    /**
     * Single slot for the in-flight city search; each getCities call replaces it.
     */
    private var citiesUpdateDisposable: Disposable? = null

    init {
        // Refresh errors reach the user through the observer's SHOW_ERROR setting.
        fulfillmentUseCase.updateVirtualCards()
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
            .addTo(disposables)
        getPlasticCard()
    }

    private fun getPlasticCard() {
        // combineLatest emits only after both sources have emitted, then again whenever either
        // changes. Example: identifiers [M, C, X], where M matches the mobile number and C matches
        // the main identifier, yield X. If every identifier matches one of the two, the result is
        // an empty string.
        Observable.combineLatest(
            fulfillmentUseCase.getVirtualCards(),
            useCase.getCustomer(),
            BiFunction { identifiers: List<Identifier>, customerDetails: ClmOptional<CustomerDetails> ->
                val value = customerDetails.value
                // A missing customer or address leaves the exclusions empty, so only identifiers
                // whose number is empty are skipped.
                val mobileIdentifier = value?.address?.mobile ?: ""
                val customerIdentifier = customerDetails.value?.mainIdentifier ?: ""
                // The plastic card is the first identifier that is neither the mobile number nor the main identifier
                identifiers.firstOrNull { it.identifierNo != mobileIdentifier && it.identifierNo != customerIdentifier }?.identifierNo
                    ?: ""
            })
            .subscribeWith(ViewModelObserver<String>(this) { state = state.copy(plasticCardNumber = it) })
            .addTo(disposables)
    }

    override fun getCities(firstLetters: String) {
        // Disposing first stops a slower, earlier response from posting results after a newer
        // prefix has been requested.
        citiesUpdateDisposable?.dispose()
        citiesUpdateDisposable = ekoUseCase.getCities(firstLetters).subscribeWith(ViewModelSingleObserver(
            viewModel = this,
            showError = ObserverConfig.SHOW_ERROR,
            func = {
                postEvent(EkoEnrollContract.CitiesResult(it))
            }
        ))
    }

    override fun updateCustomerCity(city: String) {
        // The fetched customer is mutated in place. With a null address the city is not set, but
        // the edit is still submitted.
        useCase.getCustomerSingle().flatMapCompletable {
            it.address?.city = city
            useCase.editCustomer(MemberContract.EditCustomerType.ADDRESS_CITY, it)
        }
            .subscribeWith(ViewModelCompletableObserver(
                viewModel = this,
                func = { postEvent(EkoMemberContract.UpdateCitySuccessResult) }
            ))
            .addTo(disposables)
    }

    override fun clear() {
        super.clear()
        // super.clear handles the shared disposables. The city search is kept outside them, so it
        // is disposed here.
        citiesUpdateDisposable?.dispose()
    }
}
