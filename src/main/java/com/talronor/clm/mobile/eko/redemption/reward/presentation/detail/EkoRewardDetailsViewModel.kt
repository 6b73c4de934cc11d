/*
 * Drives a reward detail screen. At construction it starts Rx subscriptions that check whether the
 * reward's stored data is current, load the default currency symbol, request a refresh of the
 * reward's details and stream those details into an immutable view state. Each reward emission
 * picks a price plan and reloads rewards from the same category. User actions change the chosen
 * plan, add the reward to the wishlist, or add it to the basket with the chosen plan's code and
 * then post an event. Every subscription is added to the shared disposables container.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation.detail

import android.app.Application
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.util.getCustomerAvailablePricePlans
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class EkoRewardDetailsViewModel(val app: Application, val rewardDetailsArgs: RewardContract.RewardDetailsArgs) : BaseViewModel<EkoRewardDetailsViewState>(app) {

    private val useCase: RewardContract.RewardUseCase = app.injector().kodein.instance()
    private val basketUseCase: BasketContract.BasketUseCase = app.injector().kodein.instance()
    private val wishlistUseCase: WishlistContract.WishlistUseCase = app.injector().kodein.instance()
    private val userUseCase: UserContract.UserUseCase = app.injector().kodein.instance()
    private val currencyUseCase: CurrencyContract.CurrencyUseCase = app.injector().kodein.instance()
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager = app.injector().kodein.instance()
    val predicateFactory: PredicateFactory = app.injector().kodein.instance()
    /**
     * Holds only the latest same-category query, so a later reward emission can cancel the earlier
     * one before starting its own.
     */
    private var relatedDisposable: Disposable? = null

    /**
     * Each call subscribes on its own, and each result updates a different field of the state
     * through copy.
     */
    init {
        checkRewardSynchronize()
        getDefaultCurrencySymbol()
        updateReward()
        getReward()
    }

    override fun getDefaultViewState(): EkoRewardDetailsViewState =
        EkoRewardDetailsViewState(
            isLoggedIn = userUseCase.isLoggedIn(),
            goBackToBasket = rewardDetailsArgs.goBackToBasket
        )

    private fun checkRewardSynchronize() {
        synchronizationUseCase.isLastUpdate(Reward::class.java, Reward.CODE, rewardDetailsArgs.rewardId)
            .subscribeWith(ViewModelObserver(this) { resultDataEvent ->
                when (resultDataEvent) {
                    // In the shown code this is the only place loadingState changes, so only a
                    // true emission ends the loading state.
                    true -> setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
                    false -> setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADING))
                }
            }).addTo(disposables)
    }

    private fun getDefaultCurrencySymbol() {
        currencyUseCase.getDefaultCurrencySymbol()
            .subscribeWith(ViewModelObserver(this) { symbol ->
                setState(state.copy(defaultCurrencySign = symbol))
            }).addTo(disposables)
    }

    private fun updateReward() {
        useCase.updateRewardDetails(rewardId = rewardDetailsArgs.rewardId)
            .subscribeWith(ViewModelCompletableObserver(
                viewModel = this,
                showError = ObserverConfig.SHOW_ERROR
            ))
            .addTo(disposables)

    }

    private fun getReward() {
        useCase.getRewardDetails(rewardId = rewardDetailsArgs.rewardId)
            .subscribeWith(ViewModelObserver(this) { reward ->
                val activePricePlan = getCustomerAvailablePricePlans(reward)
                // Price plan example: one available plan is selected automatically. With zero, or
                // with two or more, the current selection is kept, which is null at start, so the
                // user must pick one through onChangePricePlanClicked.
                setState(
                    state.copy(
                        reward = reward,
                        activePricePlan = when (activePricePlan.size) {
                            1 -> activePricePlan.getOrNull(0)
                            else -> state.activePricePlan
                        }
                    )
                )
                // Runs on every reward emission, so a refreshed reward also refreshes the related
                // list.
                getSameCategoryRewards(reward.category)
            }).addTo(disposables)
    }

    private fun getSameCategoryRewards(rewardCategory: String) {
        // Disposing the previous query keeps results for an older category from overwriting newer
        // ones.
        relatedDisposable?.dispose()
        // Sorts ascending by catalog position, and by name where positions are equal.
        val sort = predicateFactory.sort(null, arrayOf(Reward.FIELD_CATALOG_POSITION, Reward.NAME),
            arrayOf(Order.ASCENDING, Order.ASCENDING))

        relatedDisposable = useCase.getSameCategoryRewards(predicate = sort,
            category = rewardCategory,
            rewardId = rewardDetailsArgs.rewardId).subscribeWith(ViewModelObserver(this) { relatedRewards ->
                setState(state.copy(sameCategoryRewards = relatedRewards))
            })
        // Also registered in disposables, so it is released together with the other subscriptions.
        disposables.add(relatedDisposable!!)
    }

    fun onAddToWishlistClicked(reward: Reward) {
        wishlistUseCase.onAddToWishlistClicked(reward)
            .subscribeWith(ViewModelCompletableObserver(this, showError = true))
            .addTo(disposables)
    }

    fun onChangePricePlanClicked(pricePlan: PricePlan) {
        // Comparing codes skips a state emission when the already selected plan is tapped again.
        if (pricePlan.code != state.activePricePlan?.code) {
            setState(
                state.copy(
                    activePricePlan = pricePlan
                )
            )
        }
    }

    fun addToBasket() {
        // Nothing happens until both the reward and a plan are set. For example, a reward with two
        // plans and no selection cannot be added yet.
        if (state.reward != null && state.activePricePlan != null) {
            basketUseCase.addToBasket(state.reward!!, state.activePricePlan!!.code)
                .subscribeWith(ViewModelCompletableObserver(this) {
                    // The basket item count is read only after the add completes, so the event
                    // reflects the new item.
                    postEvent(EkoRewardContract.AddedToBasketSuccessResult(useCase.getItemsInBasket()))
                })
                .addTo(disposables)
        }
    }

}
