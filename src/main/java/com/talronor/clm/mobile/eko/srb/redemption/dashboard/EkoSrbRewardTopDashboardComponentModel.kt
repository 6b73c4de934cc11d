/*
 * Builds the view state for the top-reward dashboard component from several reactive sources.
 * runTasks first watches whether the reward data is current and uses that to set the loading
 * state. It then combines the customer, the active rewards in a fixed sort order, the default
 * currency symbol and the user data into one state, which keeps only the first reward. Each
 * combined state is delivered on the main thread to a DashboardComponentObserver wrapping this
 * model. Both subscriptions are added to disposables, which controls how long they live. The init
 * block emits a default state before any data arrives.
 */
package com.talronor.clm.mobile.eko.srb.redemption.dashboard

import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoSrbRewardTopDashboardComponentModel(
    private val useCase: MemberContract.MemberUseCase,
    val rewardsUseCase: RewardContract.RewardUseCase,
    val currencyUseCase: CurrencyContract.CurrencyUseCase,
    val wishlistUseCase: WishlistContract.WishlistUseCase,
    val userUseCase: UserContract.UserUseCase,
    private val predicateFactory: PredicateFactory,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    override val componentTag: String? = null

): BaseDashboardComponentModel<EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState>() {

    init {
        onStateChanged(EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState())
    }

    override fun runTasks() {
        // True means the reward category is current, so the state is LOADED; false shows LOADING.
        // The empty onError keeps errors away from RxJava's default error handler and leaves the
        // loading state as it was.
        this.synchronizationUseCase.isLastUpdate(Reward::class.java, Reward.CATEGORY).subscribeBy(
            onNext = {
                if(it)
                    onLoadingStateChange(Architecture.CLMLoadingState.LOADED)
                else
                    onLoadingStateChange(Architecture.CLMLoadingState.LOADING)
            },
            onError = {}
        ).addTo(disposables)

        // Every key sorts ascending. The lowest advert probability comes first, and ties are
        // broken by category index, then catalog position, then name. This order decides which
        // reward ends up as the single one shown.
        val predicate = predicateFactory.sort(
            null,
            arrayOf(
                Reward.FIELD_ADVERT_PROBABILITY,
                Reward.FIELD_CATEGORY_INDEX,
                Reward.FIELD_CATALOG_POSITION,
                Reward.NAME
            ),
            arrayOf(
                Order.ASCENDING,
                Order.ASCENDING,
                Order.ASCENDING,
                Order.ASCENDING
            )
        )

        // combineLatest emits only after all four sources have emitted at least once, then again
        // on any later emission, and each time it rebuilds the whole state. For example, three
        // active rewards become a list holding only the first one, and an empty list becomes null.
        // A missing customer falls back to NO_CUSTOMER, and missing user data counts as logged
        // out. When dataState exists it is copied; otherwise a new state with the same values is
        // built.
        Observable.combineLatest(
            useCase.getCustomer(),
            rewardsUseCase.getActiveRewards(predicate, ""),
            currencyUseCase.getDefaultCurrencySymbol(),
            userUseCase.getUserData()
        ) { customer, rewards, currency, optionUser ->
            dataState?.copy(
                customer = customer.value ?: EkoSrbHeaderDashboardComponentController.NO_CUSTOMER,
                rewards = if(rewards.isNotEmpty()) rewards.subList(0, 1) else null,
                currencySign = currency,
                isLoggedIn = optionUser.value?.loggedIn ?: false
            ) ?: EkoSrbRewardTopDashboardComponentController.Companion.EkoSrbRewardTopDashboardComponentViewState(
                customer = customer.value ?: EkoSrbHeaderDashboardComponentController.NO_CUSTOMER,
                rewards = if(rewards.isNotEmpty()) rewards.subList(0, 1) else null,
                currencySign = currency,
                isLoggedIn = optionUser.value?.loggedIn ?: false
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)
    }

    /**
     * Attaching the view starts no work; loading happens in runTasks.
     */
    override fun onViewAttached() = Unit
}
