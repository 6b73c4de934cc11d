/*
 * Builds the reward-top dashboard view state from reactive sources. runTasks starts two
 * subscriptions, and both are added to disposables. The first is a synchronization check that sets
 * the loading state. The second combines the active rewards, the default currency symbol and the
 * user data into a new state. It hands that state to DashboardComponentObserver on the Android
 * main thread.
 */
package com.talronor.clm.mobile.eko.redemption.dashboard

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The rewards, currency and user use cases feed the combined stream. The wishlist use case is read
 * by the controller for its renderer builder.
 */
class EkoRewardTopDashboardComponentModel(val rewardsUseCase: RewardContract.RewardUseCase,
                                          val currencyUseCase: CurrencyContract.CurrencyUseCase,
                                          val wishlistUseCase: WishlistContract.WishlistUseCase,
                                          val userUseCase: UserContract.UserUseCase,
                                          private val predicateFactory: PredicateFactory,
                                          private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
                                          override val componentTag: String? = null) : BaseDashboardComponentModel<EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState>(){
    /**
     * Publishes the all-default state at construction, so a state exists before runTasks delivers
     * any data.
     */
    init {
        onStateChanged(EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState())
    }
    override fun runTasks() {
        // Each emission maps true to LOADED and false to LOADING, so the component reports loading
        // until the reward data is up to date.
        synchronizationUseCase.isLastUpdate(Reward::class.java, Reward.CATEGORY)
            .subscribeBy(
                onError = {
                    // Synchronization errors are ignored
                },
                onNext = {
                    if(it) onLoadingStateChange(Architecture.CLMLoadingState.LOADED)
                    else onLoadingStateChange(Architecture.CLMLoadingState.LOADING)
                }
            )
            .addTo(disposables)
        val sortFields = arrayOf(
            Reward.FIELD_ADVERT_PROBABILITY,
            Reward.FIELD_CATEGORY_INDEX,
            Reward.FIELD_CATALOG_POSITION,
            Reward.NAME
        )
        // There is one ascending order for each of the four fields, so every sort key sorts
        // ascending.
        val sortOrders = arrayOf(Order.ASCENDING, Order.ASCENDING, Order.ASCENDING, Order.ASCENDING)
        var predicate = predicateFactory.sort(null, sortFields,sortOrders)
        // combineLatest emits only after all three sources have emitted at least once. After that
        // it emits again whenever any source emits, rebuilding the state from the latest value of
        // each.
        Observable.combineLatest(
            rewardsUseCase.getActiveRewards(predicate,""),
            currencyUseCase.getDefaultCurrencySymbol(),
            userUseCase.getUserData(),
            { rewards, currencySign, user ->
                val dataState = getDataState() ?: EkoRewardTopDashboardComponentController.Companion.EkoRewardTopDashboardComponentViewState()
                // A sorted list of five rewards gives a one-element list holding the first reward,
                // and an empty list gives null. A user whose value is null gives isLoggedIn false.
                dataState.copy(
                    // Only the first reward of the sorted list is shown
                    rewards = if (rewards.isNotEmpty()) rewards.subList(0,1) else null,
                    currencySign = currencySign,
                    isLoggedIn = user.value?.loggedIn ?: false
                )

            }
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)
    }

    override fun onViewAttached() {



    }

}
