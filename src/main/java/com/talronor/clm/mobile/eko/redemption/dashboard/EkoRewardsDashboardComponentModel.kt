/*
 * Builds the rewards dashboard view state from three independent streams: sorted active rewards,
 * the default currency symbol and the user's login status. Each stream copies the current
 * dataState and changes only its own field, so values set by the other streams are kept. Each
 * result then goes to a DashboardComponentObserver. A sync check drives the loading state, and
 * attaching the view requests a reward refresh. Every subscription is added to disposables.
 */
package com.talronor.clm.mobile.eko.redemption.dashboard

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoRewardsDashboardComponentModel(
    val rewardsUseCase: RewardContract.RewardUseCase,
    val currencyUseCase: CurrencyContract.CurrencyUseCase,
    val wishlistUseCase: WishlistContract.WishlistUseCase,
    val userUseCase: UserContract.UserUseCase,
    private val predicateFactory: PredicateFactory,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    override val componentTag: String? = null
) : BaseDashboardComponentModel<EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState>() {

    /**
     * Requests a reward refresh when the view attaches, and any failure goes to the completable
     * observer with the given message prefix.
     */
    override fun onViewAttached() {
        rewardsUseCase.updateRewards()
            .subscribeWith(DashboardComponentCompletableObserver(this, "Update reward error:"))
            .addTo(disposables)
    }

    /**
     * Publishes the all-default state at construction, so a state exists before any stream emits.
     */
    init {
        onStateChanged(EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState())
    }

    override fun runTasks() {
        // true maps to LOADED and false to LOADING, while the empty onError drops sync errors and
        // leaves the loading state as last set.
        synchronizationUseCase.isLastUpdate(Reward::class.java, Reward.CATEGORY)
            .subscribeBy(onError = {}, onNext = { isLastUpdate ->
                if (isLastUpdate)
                    onLoadingStateChange(Architecture.CLMLoadingState.LOADED)
                else
                    onLoadingStateChange(Architecture.CLMLoadingState.LOADING)
            }).addTo(disposables)

        // Sorts ascending by advert probability, then category index, catalog position and name,
        // and each later key only breaks ties in the earlier ones. The reward dropped below is
        // therefore the one with the lowest advert probability, with ties settled by the next
        // keys.
        val predicate = predicateFactory.sort(
            null,
            arrayOf(
                Reward.FIELD_ADVERT_PROBABILITY,
                Reward.FIELD_CATEGORY_INDEX,
                Reward.FIELD_CATALOG_POSITION,
                Reward.NAME
            ),
            arrayOf(Order.ASCENDING, Order.ASCENDING, Order.ASCENDING, Order.ASCENDING)
        )

        rewardsUseCase.getActiveRewards(predicate, "")
            .map {
                val rewardsSize = it.size
                // Starts from the latest state, so the currency and login fields set by the other
                // streams are kept, and falls back to defaults if no state has been set yet.
                var state = dataState
                    ?: EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState()
                // The first reward in sort order is dropped: 5 sorted rewards show indices 1 to 4.
                // With 0 or 1 rewards, the rewards value is cleared back to its default (null).
                if (rewardsSize > 1) {
                    state = state.copy(rewards = it.subList(1, rewardsSize))
                } else {
                    state = state.copy(rewards = null)
                }
                return@map state
            }
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)

        currencyUseCase.getDefaultCurrencySymbol()
            .map {
                var state = dataState
                    ?: EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState()
                // Only currencySign changes, and the rewards list and login flag are carried over.
                state = state.copy(currencySign = it)
                return@map state
            }
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)

        userUseCase.getUserData()
            .map {
                var state = dataState
                    ?: EkoRewardsDashboardComponentController.Companion.EkoRewardsDashboardComponentViewState()
                // A missing user value counts as logged out.
                state = state.copy(isLoggedIn = it.value?.loggedIn ?: false)
                return@map state
            }
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)

    }
}
