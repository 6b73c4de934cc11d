/*
 * Drives a list screen of catalogue rewards. When created, it subscribes to the rewards'
 * last-update state for the loading flag, to the balance when a member is logged in, to the search
 * component's shared filter subject, and to a refresh of the rewards. Each filter emission builds
 * a new predicate and restarts the rewards query, which is combined with the default currency
 * symbol into RewardWithPriceMapper rows. Every subscription is added to disposables.
 */
package com.talronor.clm.mobileapp.redemption.reward.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardWithPriceMapper
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * The active rewards of a category ("" for all) that the catalogue's filters keep, with their
 * prices, and the member's points; a program orders them in preparePredicate.
 */
open class RewardListViewModel(app: Application, val category: String = "") :
    BaseViewModel<RewardContract.RewardListViewState>(app), RewardContract.RewardListViewModel {

    /**
     * Protected, so a subclass that overrides preparePredicate can use the same mapper and
     * predicate factory.
     */
    protected val mapperPredicate: CLMMapperPredicateViewToDataBase = injector(app).instance()
    private val rewardUseCase: RewardContract.RewardUseCase = injector(app).instance()
    private val wishlistUseCase: WishlistContract.WishlistUseCase = injector(app).instance()
    private val currencyUseCase: CurrencyContract.CurrencyUseCase = injector(app).instance()
    /**
     * Kept separately from the other subscriptions so a new filter set can end only the previous
     * rewards query.
     */
    private var rewardsDisposable: Disposable? = null

    /**
     * The logged-in flag is read once here; init relies on it to decide whether to subscribe to
     * the balance.
     */
    override fun getDefaultViewState() = RewardContract.RewardListViewState(
        isLoggedIn = injector(getApplication<Application>()).instance<Architecture.TokenRepository>().isLoggedIn())

    init {
        // A fresh last update marks the list as loaded; any other value marks it as loading.
        injector(app).instance<DataSynchronizationContract.DataSynchronizationManager>().isLastUpdate(Reward::class.java)
            .subscribeWith(ViewModelObserver(this) { fresh ->
                setState(state.copy(loadingState = if (fresh) Architecture.CLMLoadingState.LOADED else Architecture.CLMLoadingState.LOADING))
            }).addTo(disposables)
        if (state.isLoggedIn) {
            // Subscribed only for a logged-in member, so a guest's state keeps its default
            // balance.
            injector(app).instance<Observable<Price>>().subscribeWith(ViewModelObserver(this, false) {
                setState(state.copy(balance = it))
            }).addTo(disposables)
        }
        // The filter subject is shared with RewardSearchComponentModel under its tag. As a
        // BehaviorSubject it replays its latest value, so filters already set reach this list as
        // soon as it subscribes.
        injector(app).instance<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(RewardSearchComponentModel.COMPONENT_TAG)
            .subscribeWith(ViewModelObserver(this) { filters -> showRewards(preparePredicate(filters)) }).addTo(disposables)
        // The list is read from storage, so the refreshed rewards reach the screen through the
        // active query, not through this call.
        rewardUseCase.updateRewards().subscribeWith(ViewModelCompletableObserver(this)).addTo(disposables)
    }

    /** The stored rewards the filters keep, in the order the list shows them. */
    open fun preparePredicate(filters: List<CLMFilterPredicate.FilterDataViewInterface>): Predicate =
        mapperPredicate.predicateFactory.sort(mapperPredicate.mapperViewToFilter(filters), Reward.NAME, Order.ASCENDING)

    private fun showRewards(predicate: Predicate) {
        // Ends the previous query first, so two filter sets never take turns writing rewardsList.
        rewardsDisposable?.dispose()
        // A failed currency symbol lookup becomes an empty string, so the rewards still show, just
        // without a symbol.
        rewardsDisposable = Observable.combineLatest(rewardUseCase.getActiveRewards(predicate, "", category),
            currencyUseCase.getDefaultCurrencySymbol().onErrorReturnItem("")) { rewards, symbol -> RewardWithPriceMapper(rewards, symbol) }
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(rewardsList = it)) })
            .addTo(disposables)
    }

    /**
     * Adds the reward or removes it, depending on its current inWishlist flag.
     */
    override fun onAddToWishlistClicked(reward: Reward) {
        wishlistUseCase.onAddToWishlistClicked(reward).subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
    }
}

/** The whole catalogue's list, the view model the catalogue's filter serves. */
open class RewardViewModel(app: Application) : RewardListViewModel(app)
