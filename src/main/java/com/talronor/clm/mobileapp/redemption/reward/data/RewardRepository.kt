/*
 * Serves reward data by combining a local store, REST sources, the wishlist service and token
 * handling. Local reads return observables or a Maybe over stored rewards, categories and related
 * rewards. Fetch methods call the server with a user or guest token. For logged-in users they also
 * load the wishlist and set each reward's inWishlist flag. Server results get their end dates set
 * to end of day when the time part is empty, and the save methods pass any stored record with the
 * same code to the model handler before writing.
 */
package com.talronor.clm.mobileapp.redemption.reward.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Comment
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.core.util.getDateWithEndOfDayTimeIfTimeIsEmpty
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.RelatedRewards
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardReview
import com.talronor.clm.mobileapp.redemption.wishlist.data.RestWishlistRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * Because of the delegation to localRepository, unqualified calls such as getObservable,
 * executeTransactionAsync, getByCode and saveInExecute run on localRepository.
 */
class RewardRepository(
        private val localRepository: Architecture.LocalRepository,
        private val remoteRepository: RestRewardRepository,
        private val wishlistRepository: RestWishlistRepository,
        private val tokenRepository: Architecture.TokenRepository,
        private val predicateFactory: PredicateFactory,
        private val modelHandler: ModelHandler<Reward>
): RewardContract.RewardsRepository, Architecture.LocalRepository by localRepository {

    override fun getRewardTypesForFilter(): List<Reward> {
        // Asks the local store for rewards that are unique by their status field, which are used
        // to build the type filter.
        return getUniqueObjectForFilter(Reward::class.java, Reward::status.name)
    }

    override fun sendReview(code: String, rewardReview: RewardReview): Completable {
        // Uses getToken rather than getTokenOrGuest, so this path never falls back to a guest
        // token, and the completable finishes when the remote send finishes.
        return tokenRepository.getToken()
                .observeOn(Schedulers.io())
                .flatMapCompletable{
                    remoteRepository.sendReview(it.token, code, rewardReview)
                }
    }

    override fun getRewardComments(idReward: String): Single<List<Comment>> {
        // The comments request works with either a user token or a guest token, and its result is
        // delivered on the main thread.
        return tokenRepository.getTokenOrGuest().observeOn(Schedulers.io())
                .flatMap {
                    remoteRepository.getRewardComment(it.token, idReward)
                            .observeOn(AndroidSchedulers.mainThread())
                }
    }

    override fun getRewardDetails(code: String): Observable<Reward> {
        // Looks up the stored reward whose code field equals code and maps each emission through
        // getRewardDetailsMapper.
        return getObservable(Reward::class.java, Reward::code.name, code).map(getRewardDetailsMapper)
    }

    override fun getRewardsCategory(filterPredicate: Predicate): Observable<List<RewardCategory>> {
        return localRepository.getObservableList(RewardCategory::class.java, filterPredicate)
    }

    override fun getRewardCategory(category: String): Observable<RewardCategory> {
        return localRepository.getObservable(RewardCategory::class.java, RewardCategory.CODE, category).map(getRewardCategoryMapper)
    }

    override fun getRewards(filterPredicate: Predicate): Observable<List<Reward>> {
        return localRepository.getObservableList(Reward::class.java, filterPredicate)
    }

    override fun getRelatedRewards(rewardCode: String): Observable<ClmOptional<RelatedRewards>> {
        return localRepository.getObservable(RelatedRewards::class.java, RelatedRewards.CODE, rewardCode)
    }

    override fun getRelatedRewards(predicate: Predicate): Observable<List<RelatedRewards>> {
        return localRepository.getObservableList(RelatedRewards::class.java, predicate)
    }

    override fun getRewardsMaybe(filterPredicate: Predicate): Maybe<List<Reward>> {
        // The list query runs only when the Maybe is subscribed, on the subscriber's thread.
        return Maybe.fromCallable{
            localRepository.getList(Reward::class.java, filterPredicate)
        }
    }

    override fun updateLocalPricePlan(rewardCode: String, pricePlanCode: String, price: Double, points: Long): Maybe<PricePlan> {
        // The async transaction is wrapped in a completable whose emitter goes to the success and
        // error callbacks. andThen subscribes to the detail read only after completion, so the
        // first emitted reward already holds the new price and points. The mapper then picks the
        // plan by pricePlanCode.
        return Completable.create { em ->
            executeTransactionAsync(updateLocalPricePlanTransaction(this, rewardCode, pricePlanCode, price, points),
                    updateLocalPricePlanSuccess(em),updateLocalPricePlanError(em))
        }.andThen(getRewardDetails(rewardCode).firstOrError().toMaybe())
                .map(updateLocalPricePlanMapper(pricePlanCode))
    }

    override fun fetchRewardDetails(idReward: String): Single<Reward> {
        return tokenRepository.getTokenOrGuest()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {tokenModel ->
                    when(tokenRepository.isLoggedIn()) {
                        // zip waits for both the details and the wishlist, so an error from either
                        // fails the whole result.
                        true -> Single.zip(remoteRepository.getRewardDetails(tokenModel.token, idReward),
                                wishlistRepository.getWishlist(tokenModel.token),
                                BiFunction<Reward, List<Reward>,Reward> { reward, wishlistObjectList ->
                                    val result = wishlistObjectList.firstOrNull { wishlistObject -> wishlistObject.code == reward.code }
                                    when(result){
                                        null -> reward.inWishlist = false
                                        else -> reward.inWishlist = true
                                    }
                                    reward
                                })
                        // Guests skip the wishlist request, so inWishlist keeps whatever the
                        // remote model holds.
                        false -> remoteRepository.getRewardDetails(tokenModel.token, idReward)
                    }.subscribeOn(Schedulers.io())
                }.map { reward ->
                    reward.endDate?.let {
                        // Only the reward's own end date is adjusted here, and its price plans are
                        // left as received.
                        reward.endDate = it.getDateWithEndOfDayTimeIfTimeIsEmpty()
                    }
                    reward
                }
    }

    override fun fetchRewards(category: String?, status: String?, endDateFrom: String?, types: List<String>): Single<List<Reward>> {
        // The token source is subscribed on the main thread, while the remote calls below are
        // subscribed on io.
        return tokenRepository.getTokenOrGuest()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { tokenModel ->
                    when(tokenRepository.isLoggedIn()){
                        // For logged-in users the reward list and the wishlist are zipped, so a
                        // failure in either fails the result.
                        true -> Single.zip(remoteRepository.getRewards(tokenModel.token, status, endDateFrom, category, types),
                                wishlistRepository.getWishlist(tokenModel.token),
                                BiFunction<List<Reward>, List<Reward>, List<Reward>> { t1, t2 ->
                                    for (wishlistObject in t2) {
                                        for (reward in t1){
                                            if (reward.code == wishlistObject.code) {
                                                reward.inWishlist = true
                                            }
                                        }

                                    }
                                    return@BiFunction t1
                                })
                        // Guests use a separate remote call, getRewardsGuest, and no wishlist
                        // merge takes place.
                        false -> remoteRepository.getRewardsGuest(tokenModel.token, status, endDateFrom, category, types)
                    }.subscribeOn(Schedulers.io())
                }.map { rewards ->
                    rewards.forEach {reward ->
                        reward.endDate?.let {
                            reward.endDate = it.getDateWithEndOfDayTimeIfTimeIsEmpty()
                        }
                        // Unlike fetchRewardDetails, this also sets each price plan's end date to
                        // end of day.
                        reward.pricePlans.forEach { pricePlan ->
                            pricePlan.endDate?.let {
                                pricePlan.endDate = it.getDateWithEndOfDayTimeIfTimeIsEmpty()
                            }
                        }
                    }
                    rewards
                }.observeOn(AndroidSchedulers.mainThread())


    }

    override fun fetchRewardCategories(): Single<List<RewardCategory>> {
        return tokenRepository.getTokenOrGuest()
                .flatMap {
                    // Categories load with a user or guest token, run on io and are delivered on
                    // the main thread.
                    remoteRepository.getRewardCategory(it.token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
    }

    override fun fetchRelatedRewards(idReward: String): Single<List<Reward>> {
        return tokenRepository.getTokenOrGuest()
                .observeOn(Schedulers.io())
                .flatMap { remoteRepository.getRelatedRewards(it.token, idReward)
                        .onErrorResumeNext(fetchRelatedRewardsErrorHandler)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
    }

    override fun save(realm: Realm, reward: Reward) {
        // When a reward with the same code is already stored, the model handler gets both records
        // before the write, so this call must come before saveInExecute.
        getByCode(realm, Reward::class.java, reward.code)
                ?.run { modelHandler.rewriteLocalAttributes(this, reward) }
        saveInExecute(realm, reward)
    }

    override fun rewriteLocalAttributes(realm: Realm, rewards: List<Reward>) {

        // Rewards with no stored match are skipped. This method only rewrites attributes and does
        // not save anything itself.
        rewards.forEach { senderReward ->
            getByCode(realm, Reward::class.java, senderReward.code)?.also { localReward ->
                modelHandler.rewriteLocalAttributes(localReward, senderReward)
                modelHandler.rewriteDetailsAttributes(localReward, senderReward)
            }
        }
    }

    override fun save(realm: Realm, relatedRewards: RelatedRewards) {
        val relatedRewardsFromRealm = getByCode(realm, RelatedRewards::class.java, relatedRewards.code)
        // && binds tighter than ||, so a record is saved when a stored one already exists, even
        // with an empty id list. With nothing stored, it is saved only if relatedRewardsIds is
        // non-empty, so an empty new record is never written.
        if(relatedRewardsFromRealm == null && !relatedRewards.relatedRewardsIds.isEmpty() || relatedRewardsFromRealm != null)
            saveInExecute(realm, relatedRewards)
    }
}
