/*
 * Feeds a rewards dashboard component's view state from four reactive sources: active rewards, the
 * default currency symbol, the login flag and the current customer. onViewAttached starts a reward
 * refresh, and runTasks subscribes to the local streams and to a sync flag that drives the loading
 * indicator. Each stream copies the latest dataState and changes only its own field, so emissions
 * arriving in any order keep the others' values. Every subscription is added to the shared
 * disposables container.
 */
package com.talronor.clm.mobile.eko.srb.redemption.dashboard

import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController
import com.talronor.clm.mobile.eko.srb.redemption.dashboard.EkoSrbRewardsDashboardComponentController.Companion.EkoSrbRewardsDashboardComponentViewState
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoSrbRewardsDashboardComponentModel(
    private val useCase: MemberContract.MemberUseCase,
    val rewardsUseCase: RewardContract.RewardUseCase,
    val currencyUseCase: CurrencyContract.CurrencyUseCase,
    val wishlistUseCase: WishlistContract.WishlistUseCase,
    val userUseCase: UserContract.UserUseCase,
    private val predicateFactory: PredicateFactory,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    override val componentTag: String? = null
) : BaseDashboardComponentModel<EkoSrbRewardsDashboardComponentViewState>() {

    /**
     * Publishes an empty state at construction so the view has something to render before any
     * stream emits.
     */
    init {
        onStateChanged(
            EkoSrbRewardsDashboardComponentViewState()
        )
    }

    override fun onViewAttached() {
        // Refresh errors go to the completable observer with this message prefix, and the local
        // streams subscribed in runTasks do not depend on it.
        rewardsUseCase.updateRewards().subscribeWith(
            DashboardComponentCompletableObserver(
                this,
                "Update reward error:"
            )
        ).addTo(disposables)
    }

    override fun runTasks() {

        // The indicator follows the sync flag for the Reward category: true gives LOADED, false
        // gives LOADING; errors are ignored, so the indicator keeps its last value.
        synchronizationUseCase.isLastUpdate(Reward::class.java, Reward.CATEGORY).subscribeBy(
            onNext = {
                if (it) {
                    onLoadingStateChange(Architecture.CLMLoadingState.LOADED)
                } else
                    onLoadingStateChange(Architecture.CLMLoadingState.LOADING)
            },
            onError = {}
        ).addTo(disposables)

        // Keys apply in order, all ascending: advert probability first, then category index, then
        // catalog position, and name last to break remaining ties.
        val predicate = predicateFactory.sort(
            null,
            arrayOf(
                Reward.FIELD_ADVERT_PROBABILITY,
                Reward.FIELD_CATEGORY_INDEX,
                Reward.FIELD_CATALOG_POSITION,
                Reward.NAME,
            ),
            arrayOf(
                Order.ASCENDING,
                Order.ASCENDING,
                Order.ASCENDING,
                Order.ASCENDING
            )
        )

        // Each emitted list replaces only rewards; the fallback to a fresh state covers a null
        // dataState.
        rewardsUseCase.getActiveRewards(predicate, "")
            .map {
                (dataState ?: EkoSrbRewardsDashboardComponentViewState()).copy(
                    rewards = it
                )
            }
            .subscribeWith(DashboardComponentObserver(this)).addTo(disposables)

        currencyUseCase.getDefaultCurrencySymbol().map {
            (dataState ?: EkoSrbRewardsDashboardComponentViewState()).copy(
                currencySign = it
            )

        }.subscribeWith(DashboardComponentObserver(this)).addTo(disposables)

        userUseCase.getUserData().map {
            (dataState ?: EkoSrbRewardsDashboardComponentViewState()).copy(
                isLoggedIn = it.value?.loggedIn ?: false
            )
        }.subscribeWith(DashboardComponentObserver(this)).addTo(disposables)

        useCase.getCustomer().map {
            (dataState ?: EkoSrbRewardsDashboardComponentViewState()).copy(
                customer = it.value ?: EkoSrbHeaderDashboardComponentController.NO_CUSTOMER
            )

        }.subscribeWith(DashboardComponentObserver(this)).addTo(disposables)
    }
}
