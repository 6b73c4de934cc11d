/*
 * Backs a reward details screen by holding an immutable view state that each stream result
 * replaces with a copy. The calls in init start five subscriptions, which fill in sync status, the
 * default currency sign, the balance and the reward itself. Each reward emission picks an initial
 * price plan and then requests other rewards of the same category, cancelling any earlier request
 * of that kind. User actions switch the price plan or send the reward to the wishlist or basket,
 * and adding to the basket needs both a reward and a plan already in state. Every subscription is
 * added to disposables.
 */
package com.talronor.clm.mobile.eko.srb.redemption.reward.details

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
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import com.talronor.clm.mobileapp.redemption.reward.util.getCustomerAvailablePricePlans
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class EkoSrbRewardDetailsViewModel(val app: Application, val rewardDetailsArgs: RewardContract.RewardDetailsArgs) : BaseViewModel<EkoSrbRewardDetailsViewState>(app) {

    /**
     * Holds the current same-category request so that the next reward emission can dispose it
     * before starting another.
     */
    private var relatedDisposable: Disposable? = null
    private val useCase: RewardContract.RewardUseCase = app.injector().instance()
    private val basketUseCase: BasketContract.BasketUseCase = app.injector().instance()
    private val wishlistUseCase: WishlistContract.WishlistUseCase = app.injector().instance()
    private val userUseCase: UserContract.UserUseCase = app.injector().instance()
    private val currencyUseCase: CurrencyContract.CurrencyUseCase = app.injector().instance()
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager = app.injector().instance()
    val predicateFactory: PredicateFactory = app.injector().instance()

    /**
     * The init block comes after the use case fields, so all of them are assigned before these
     * calls subscribe.
     */
    init {
        checkRewardSynchronize()
        getDefaultCurrencySymbol()
        updateReward()
        getReward()
    }

    override fun getDefaultViewState(): EkoSrbRewardDetailsViewState {
        return EkoSrbRewardDetailsViewState(
                goBackToBasket = rewardDetailsArgs.goBackToBasket,
                isLoggedIn = userUseCase.isLoggedIn()
        )
    }

    private fun checkRewardSynchronize() {
        // An emission of true means the reward data is current and marks it LOADED; false leaves
        // it LOADING until a later emission says otherwise.
        synchronizationUseCase.isLastUpdate(Reward::class.java, Reward.CODE, rewardDetailsArgs.rewardId)
                .subscribeWith(ViewModelObserver(viewModel = this, func = {
                    if (it) {
                        state = state.copy(loadingState = Architecture.CLMLoadingState.LOADED)
                    } else {
                        state = state.copy(loadingState = Architecture.CLMLoadingState.LOADING)
                    }
                })).addTo(disposables)
    }

    private fun getDefaultCurrencySymbol() {
        currencyUseCase.getDefaultCurrencySymbol()
                .subscribeWith(ViewModelObserver(viewModel = this, func = {
                    state = state.copy(defaultCurrencySign = it)
                })).addTo(disposables)
    }

    private fun updateReward() {
        // Only errors are surfaced here, and completion changes no state.
        useCase.updateRewardDetails(rewardDetailsArgs.rewardId)
                .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
                .addTo(disposables)

        // The balance stream is resolved straight from the injector, and each Price it emits
        // replaces state.balance.
        app.injector().instance<Observable<Price>>().subscribeWith(
                ViewModelObserver(viewModel = this, func = {
                    state = state.copy(balance = it)
                })
        ).addTo(disposables)
    }

    private fun getReward() {
        useCase.getRewardDetails(rewardDetailsArgs.rewardId)
                .subscribeWith(ViewModelObserver(viewModel = this, func = { reward ->
                    val availablePricePlans = reward.getCustomerAvailablePricePlans()
                    val initializePricePlan = if (availablePricePlans.size == 1) availablePricePlans.getOrNull(0) else state.activePricePlan

                    state = state.copy(
                            reward = reward,
                            activePricePlan = initializePricePlan
                    )
                    getSameCategoryRewards(reward.category)
                })).addTo(disposables)
    }

    private fun getSameCategoryRewards(rewardCategory: String) {
        // Disposing the older request keeps a stale category result from overwriting a newer one.
        relatedDisposable?.dispose()
        // Results are sorted by catalog position, and ties are broken by name, both ascending.
        val sortPredicate = predicateFactory.sort(
                null,
                arrayOf(Reward.FIELD_CATALOG_POSITION, Reward.NAME),
                arrayOf(Order.ASCENDING, Order.ASCENDING)
        )
        relatedDisposable = useCase.getSameCategoryRewards(sortPredicate, rewardCategory, rewardDetailsArgs.rewardId)
                .subscribeWith(ViewModelObserver(viewModel = this, func = { relatedRewards ->
                    state = state.copy(sameCategoryRewards = relatedRewards)
                }))

        // The cast is needed because the field is nullable. Adding it to disposables ties its
        // lifetime to the other subscriptions.
        disposables.add(relatedDisposable as Disposable)
    }

    /**
     * A failure is shown to the user, and success leaves the state as it is.
     */
    fun onAddToWishlistClicked(reward: Reward) {
        wishlistUseCase.onAddToWishlistClicked(reward).subscribeWith(
                ViewModelCompletableObserver(viewModel = this, showError = true)
        ).addTo(disposables)
    }

    fun onChangePricePlanClicked(pricePlan: PricePlan) {
        // Comparing plan codes means a tap on the plan that is already active produces no copied
        // state.
        if (pricePlan.code != state.activePricePlan?.code) {
            state = state.copy(activePricePlan = pricePlan)
        }
    }

    fun addToBasket() {
        // Until both the reward and a price plan are in state, the call does nothing and reports
        // nothing.
        val reward = state.reward ?: return
        val pricePlan = state.activePricePlan ?: return

        basketUseCase.addToBasket(reward, pricePlan.code)
                .subscribeWith(
                        ViewModelCompletableObserver(viewModel = this, func = {
                            postEvent(EkoRewardContract.AddedToBasketSuccessResult(useCase.getItemsInBasket()))
                        })
                ).addTo(disposables)
    }
}
