/*
 * Backs the reward screen with one immutable view state that several injected streams update by
 * copying it. On construction it subscribes to the shared filter subject, starts refreshes of
 * reward categories and rewards, and follows the balance, the basket item count and the wishlist
 * and auction sizes, each writing its own field through state.copy. Each filter change goes
 * through the predicate mapper into an active-rewards query, whose result size and active-filter
 * count land in the state. Subscriptions go into the base class's disposables, except the filter
 * count query, which clear() disposes on its own.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import android.app.Application
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

class EkoRewardViewModel(val app: Application) : BaseViewModel<EkoRewardViewState>(app) {

    /**
     * Sets only the login flag; the counts, the balance and the filter fields are filled in later
     * as their streams emit.
     */
    override fun getDefaultViewState(): EkoRewardViewState {
        return EkoRewardViewState(
            isLoggedIn = userUseCase.isLoggedIn()
        )
    }

    private val kodein = app.injector as KodeinAwareBase

    private val userUseCase: UserContract.UserUseCase = kodein.kodein.instance()

    private val useCase: RewardContract.RewardUseCase = kodein.kodein.instance()

    private val basketUseCase: BasketContract.BasketUseCase = kodein.kodein.instance()

    private val wishlistUseCase: WishlistContract.WishlistUseCase = kodein.kodein.instance()

    private val auctionUseCase: AuctionContract.AuctionUseCase = kodein.kodein.instance()

    private val updatePartners: Completable = kodein.kodein.instance(tag = "COMPLETABLE_REWARD_PARTNER")

    /**
     * Taken from the injector under the search component's tag, so the filter list edited
     * elsewhere reaches this view model; being a BehaviorSubject, it hands its latest list to a
     * new subscriber at once.
     */
    private val filterDataViews: BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> =
        kodein.kodein.instance(tag = RewardSearchComponentModel.COMPONENT_TAG)

    private val mapperPredicate: CLMMapperPredicateViewToDataBase = kodein.kodein.instance()

    // Kept apart from the shared disposables so each filter change cancels the previous count query.
    private var rewardDisposable: Disposable? = null

    init {
        // Each emitted filter list reruns the reward count, so the badge follows the current
        // filter selection.
        filterDataViews.subscribeWith(ViewModelObserver(this) {
            refreshFilteredRewardsCount(it)
        }).addTo(disposables)
        updateRewardCategory()
        updateRewards()
        // The balance stream is fetched inline and stored straight into the state without a field.
        kodein.kodein.instance<Observable<Price>>().subscribeWith(ViewModelObserver(this) {
            state = state.copy(balance = it)
        }).addTo(disposables)

        basketUseCase
            .observeBasketItemsCount()
            .subscribeWith(ViewModelObserver(this) { amount ->
                state = state.copy(
                    amountItemAddedToBasket = amount
                )
            }).addTo(disposables)

        wishlistUseCase
            .getWishlist()
            .map { it.size }
            .subscribeWith(ViewModelObserver(this) { amount ->
                state = state.copy(
                    wishlistCount = amount
                )
            }).addTo(disposables)

        auctionUseCase
            .getAuctions()
            .map { it.size }
            .subscribeWith(ViewModelObserver(this) { amount ->
                state = state.copy(
                    auctionCount = amount
                )
            }).addTo(disposables)
    }

    private fun refreshFilteredRewardsCount(filters: List<CLMFilterPredicate.FilterDataViewInterface> = emptyList()) {
        // Counts only the active entries, so a list of three filters with two active gives
        // activeFilter = 2 whatever the query returns.
        val optCount = filters.filter { it.isActive }.count()

        val predicateObject = mapperPredicate.mapperViewToFilter(filters)
        // Disposing first means a slower answer for older filters can't overwrite the count for
        // newer ones.
        rewardDisposable?.dispose()

        // Only the size of the matching list is kept; both rewardCount and activeFilter are
        // written in the same copy, so they always change together.
        rewardDisposable = useCase.getActiveRewards(predicateObject, "")
            .map { it.size }
            .subscribeWith(ViewModelObserver(this) {
                state = state.copy(rewardCount = it, activeFilter = optCount)
            })
    }

    /**
     * Public so the screen can trigger a refresh again; the completable observer reports the
     * outcome to this view model.
     */
    fun updateRewards() {
        useCase.updateRewards()
            .subscribeWith(ViewModelCompletableObserver(this))
            .addTo(disposables)
    }

    /**
     * Unlike updateRewards, passes SHOW_ERROR so a failed category refresh is reported.
     */
    fun updateRewardCategory() {
        useCase.updateRewardsCategory()
            .subscribeWith(ViewModelCompletableObserver(
                viewModel = this,
                showError = ObserverConfig.SHOW_ERROR
            ))
                .addTo(disposables)
    }

    override fun clear() {
        super.clear()
        // Needed because the count query never joins the shared disposables, so super.clear() does
        // not end it.
        rewardDisposable?.dispose()
    }
}
