/*
 * Keeps the wishlist as a flag on the stored rewards. Reads observe the stored rewards and keep
 * only the flagged ones. Each change first calls the server with the member's token on the io
 * scheduler. Only after that call succeeds does an async transaction, started on the main thread,
 * set the flag on the stored reward.
 */
package com.talronor.clm.mobileapp.redemption.wishlist.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The member's wishlist: kept on the server (RestWishlistRepository) and read from the stored
 * rewards' inWishlist flag, which each change sets on the stored reward.
 */
class WishlistRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: RestWishlistRepository,
    private val tokenRepository: Architecture.TokenRepository,
    private val predicateFactory: PredicateFactory
) : WishlistContract.WishlistRepository {

    /**
     * The flag filter runs after the predicate, so a reward that is on the server's list but not
     * stored locally never appears here.
     */
    override fun getWishlist(predicate: Predicate?): Observable<List<Reward>> =
        localRepository.getObservableList(Reward::class.java, predicate).map { rewards -> rewards.filter { it.isInWishlist } }

    override fun addRewardToWishlist(code: String): Completable = change(code, true)

    override fun removeRewardFromWishlist(code: String): Completable = change(code, false)

    /**
     * Sets the reward to the state the caller chooses rather than toggling it.
     */
    override fun setRewardInWishlist(reward: Reward, addToWishlist: Boolean): Completable = change(reward.code, addToWishlist)

    /**
     * If the server call fails, andThen never subscribes to the local write, so the stored flag
     * stays as it was.
     */
    private fun change(code: String, add: Boolean): Completable =
        tokenRepository.getToken().observeOn(Schedulers.io())
            .flatMapCompletable { if (add) api.addToWishlist(it.token, code) else api.removeFromWishlist(it.token, code) }
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(Completable.create { emitter ->
                localRepository.executeTransactionAsync({ realm ->
                    (localRepository.getByCode(realm, Reward::class.java, code) as? RewardImpl)?.let {
                        // A reward with no stored row, or one that is not a RewardImpl, is
                        // skipped, and the Completable still completes.
                        it.inWishlist = add
                        localRepository.saveInExecute(realm, it)
                    }
                }, { emitter.onComplete() }, { emitter.onError(it) })
            })
}
