/*
 * Starts in the loading state. For a logged-in member the view model watches whether the stored
 * offers are fresh, subscribes to the stored offers that match its tab's predicate, and starts a
 * refresh. All three subscriptions are tied to the view model's disposables. Each stored-list
 * emission is sorted and written into the view state, so a refresh shows up through that
 * subscription and not through updateOffers. activateOffer sends the acceptance and posts a
 * success event from its observer.
 */
package com.talronor.clm.mobileapp.offer.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.rxkotlin.addTo

/**
 * One tab of the offers list (tab 1: the activated offers, 2: the special ones, else all), by advert
 * probability, then name. Offers are fetched when stale; a guest gets isInvalidToken and no offers.
 */
open class OfferViewModel(val app: Application, val tab: Int) : BaseViewModel<OfferContract.OfferViewState>(app), OfferContract.OfferViewModel {
    private val useCase: OfferContract.OfferUseCase = injector(app).instance()
    private val detailsUseCase: OfferContract.OfferDetailsUseCase = injector(app).instance()

    override fun getDefaultViewState() = OfferContract.OfferViewState(loadingState = Architecture.CLMLoadingState.LOADING)

    init {
        if (!injector(app).instance<Architecture.TokenRepository>().isLoggedIn()) {
            setState(state.copy(isInvalidToken = true, loadingState = Architecture.CLMLoadingState.LOADED))
        } else {
            // A true emission marks the state loaded. A false one sets it back to loading, so
            // stale data keeps the spinner until a later emission reports fresh data.
            injector(app).instance<DataSynchronizationContract.DataSynchronizationManager>().isLastUpdate(Offer::class.java)
                .subscribeWith(ViewModelObserver(this) { fresh ->
                    setState(state.copy(loadingState = if (fresh) Architecture.CLMLoadingState.LOADED else Architecture.CLMLoadingState.LOADING))
                }).addTo(disposables)
            val predicate = when (tab) {
                1 -> useCase.predicateActive
                2 -> useCase.predicateForSpecial
                else -> null
            }
            // compareBy puts null advertProbability first, then ascending values, with ties
            // ordered by name. For example, probabilities null, 5 and 1 sort as null, 1, 5.
            useCase.getOffers(predicate).subscribeWith(ViewModelObserver(this) { offers ->
                setState(state.copy(offers = offers.sortedWith(compareBy<Offer> { it.advertProbability }.thenBy { it.name })))
            }).addTo(disposables)
            updateOffers()
        }
    }

    override fun updateOffers() {
        useCase.updateOffers().subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
    }

    override fun activateOffer(code: String) {
        // ActivateSuccessResult is posted from this observer's lambda. The stored offers are not
        // re-read here, so a change in acceptedByUser reaches the list only through the store
        // subscription.
        detailsUseCase.acceptOffer(code).subscribeWith(ViewModelCompletableObserver(this, true) {
            postEvent(OfferContract.ActivateSuccessResult())
        }).addTo(disposables)
    }
}
