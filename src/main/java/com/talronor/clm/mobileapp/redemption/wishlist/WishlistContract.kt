/*
 * Declares the wishlist feature's contract: interfaces for the use case, repository, presenter,
 * view and view model, plus the state the view renders. The use case and repository report results
 * as RxJava streams. The view renders WishlistState, and the presenter and view model both take
 * the add-to-wishlist click.
 */
package com.talronor.clm.mobileapp.redemption.wishlist

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

public interface WishlistContract {

    companion object {
        val WISHLIST_TAG = "WishlistTag"
    }

    interface WishlistUseCase {
        /**
         * With the default null predicate, the wishlist is requested without a filter.
         */
        fun getWishlist(filterPredicate: Predicate? = null): Observable<List<Reward>>
        fun getWishlistItemsCount(): Single<Int>
        fun addRewardToWishlist(code: String): Completable
        fun removeRewardFromWishlist(code: String): Completable
        fun onAddToWishlistClicked(reward: Reward): Completable
    }

    interface WishlistRepository {
        fun getWishlist(predicate: Predicate? = null): Observable<List<Reward>>
        fun addRewardToWishlist(code: String): Completable
        fun removeRewardFromWishlist(code: String): Completable
        fun setRewardInWishlist(reward: Reward, addToWishlist: Boolean): Completable
    }

    /**
     * Defaults describe an empty wishlist for a logged-in user with no currency sign set.
     */
    data class WishlistState(
        val wishlistModels: List<Reward> = listOf(),
        val isLoggedIn: Boolean = true,
        val defaultCurrencySign: String? = null
    )

    interface WishlistPresenter : Architecture.Presenter {
        fun onWishlistItemClicked(reward: Reward)
        fun onAddToWishlistClicked(reward: Reward)
    }

    interface WishlistView : Architecture.Screen<WishlistPresenter>, BaseView {
        fun render(state: WishlistState)
    }

    interface WishlistViewModel : Architecture.ViewModel<WishlistState> {
        fun onAddToWishlistClicked(reward: Reward)
    }
}
