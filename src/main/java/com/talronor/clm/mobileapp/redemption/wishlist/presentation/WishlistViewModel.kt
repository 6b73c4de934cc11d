/*
 * Holds the wishlist screen's state and events in LiveData and serves them to WishlistPresenter.
 * On creation the view model subscribes to the wishlist (only for a logged-in member) and to the
 * default currency symbol, copying each result into the state. Errors from the wishlist and from
 * toggles are sent out as ErrorResult events. The presenter observes both LiveData streams and
 * passes taps back to the view model.
 */
package com.talronor.clm.mobileapp.redemption.wishlist.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The member's wishlist (none for a guest) and the default currency its prices read in. Its state
 * is the contract's WishlistState, which carries no loading state, so it keeps its own live data.
 */
class WishlistViewModel(app: Application) : AndroidViewModel(app), WishlistContract.WishlistViewModel {
    private val useCase: WishlistContract.WishlistUseCase = injector(app).instance()
    private val disposables = CompositeDisposable()
    /**
     * Created with a starting state, so the !! in the state getter does not throw.
     */
    private val stateData = MutableLiveData(WishlistContract.WishlistState(
        isLoggedIn = injector(app).instance<Architecture.TokenRepository>().isLoggedIn()))
    private val eventData = MutableLiveData<Any>()

    override val state: WishlistContract.WishlistState get() = stateData.value!!
    override val stateLiveData: LiveData<WishlistContract.WishlistState> get() = stateData
    override val eventLiveData: LiveData<Any> get() = eventData

    init {
        // Each new list replaces only wishlistModels, and copy keeps the other state fields.
        if (state.isLoggedIn) useCase.getWishlist().subscribeBy(onError = { eventData.value = ErrorResult(it) }) {
            stateData.value = state.copy(wishlistModels = it)
        }.addTo(disposables)
        // Currency errors are ignored, so the default sign keeps its previous value.
        injector(app).instance<CurrencyContract.CurrencyUseCase>().getDefaultCurrencySymbol().subscribeBy(onError = {}) {
            stateData.value = state.copy(defaultCurrencySign = it)
        }.addTo(disposables)
    }

    /**
     * Reports only errors here; the changed list arrives through the getWishlist subscription once
     * storage is updated.
     */
    override fun onAddToWishlistClicked(reward: Reward) {
        useCase.onAddToWishlistClicked(reward).subscribeBy(onError = { eventData.value = ErrorResult(it) }).addTo(disposables)
    }

    /**
     * Ends the init subscriptions and any toggle still in flight.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/** The wishlist: each state goes to the view, a row opens the reward, its heart takes it off the list. */
class WishlistPresenter(
    private val view: WishlistContract.WishlistView,
    private val router: Architecture.Router,
    private val viewModel: WishlistContract.WishlistViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : WishlistContract.WishlistPresenter {

    init {
        // observeForever is tied to no lifecycle, so every state change is rendered until the
        // observer is removed.
        viewModel.stateLiveData.observeForever { view.render(it) }
        viewModel.eventLiveData.observeForever { uiEventHandler.handleEvent(it) }
    }

    /**
     * Opens the reward's details by its code.
     */
    override fun onWishlistItemClicked(reward: Reward) = router.nextScreen(RewardContract.RewardDetailsArgs(reward.code))

    override fun onAddToWishlistClicked(reward: Reward) = viewModel.onAddToWishlistClicked(reward)
}
