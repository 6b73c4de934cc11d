/*
 * A thin layer over the wishlist repository. Every change is routed through the shared error
 * handler, and reads pass through unchanged.
 */
package com.talronor.clm.mobileapp.redemption.wishlist.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** The member's wishlist; the heart of a reward adds it, or removes it when it is in already. */
class WishlistUseCase(
    private val repository: WishlistContract.WishlistRepository,
    private val errorHandler: Architecture.ErrorHandler
) : WishlistContract.WishlistUseCase {

    override fun getWishlist(filterPredicate: Predicate?): Observable<List<Reward>> = repository.getWishlist(filterPredicate)

    /**
     * Counts only the first emitted list; if the stream completes without emitting, firstOrError
     * fails with NoSuchElementException.
     */
    override fun getWishlistItemsCount(): Single<Int> = repository.getWishlist().firstOrError().map { it.size }

    override fun addRewardToWishlist(code: String): Completable =
        repository.addRewardToWishlist(code).compose(errorHandler.handleErrorOnCompletable())

    override fun removeRewardFromWishlist(code: String): Completable =
        repository.removeRewardFromWishlist(code).compose(errorHandler.handleErrorOnCompletable())

    /**
     * Toggles based on the flag of the reward object passed in: a reward already in the wishlist
     * is removed, and one not in it is added.
     */
    override fun onAddToWishlistClicked(reward: Reward): Completable =
        repository.setRewardInWishlist(reward, !reward.isInWishlist).compose(errorHandler.handleErrorOnCompletable())
}
