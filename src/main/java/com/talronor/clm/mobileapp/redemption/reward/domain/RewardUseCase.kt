/*
 * Keeps the local reward catalogue in step with the server and reads it back. The update methods
 * fetch through RewardsRepository, then save the data and stamp a LastUpdate key inside one async
 * Realm transaction, so the data and the stamp commit together. The read methods observe local
 * storage and filter each emission in memory. All writes go through write, which starts the
 * transaction from the main thread and completes when Realm reports success or failure.
 */
package com.talronor.clm.mobileapp.redemption.reward.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.model.realm.LastUpdate
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.RelatedRewards
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RelatedRewardsImpl
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The catalogue: active rewards (status A, not ended) fetched when stale and stored, read back by
 * predicate; a reward's details with its related rewards; the categories.
 */
class RewardUseCase(
    private val repository: RewardContract.RewardsRepository,
    private val localRepository: Architecture.LocalRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val predicateFactory: PredicateFactory,
    private val basketRepository: BasketContract.BasketRepository
) : RewardContract.RewardUseCase {

    /**
     * Asks for active rewards valid on today's date, formatted as yyyy-MM-dd with the US locale so
     * the digits are ASCII whatever the device language. rewriteLocalAttributes receives the
     * fetched rewards before they are saved.
     */
    override fun updateRewards(force: Boolean): Completable =
        repository.fetchRewards(null, STATUS_ACTIVE, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), emptyList())
            .flatMapCompletable { rewards ->
                write { realm ->
                    repository.rewriteLocalAttributes(realm, rewards)
                    // Reward.CODE is the key field on which the stored and fetched rewards are
                    // matched.
                    localRepository.deleteNotExistingInAndSaveInExecute(realm, rewards, Reward::class.java, Reward.CODE)
                    // The key is the Reward class name and the category field joined by a bar, for
                    // example
                    // "com.talronor.clm.mobileapp.redemption.reward.data.model.Reward|category",
                    // stamped with the current time in milliseconds.
                    fetched(realm, Reward::class.java.name + "|" + Reward.CATEGORY)
                }
            }
            .compose(synchronizationManager.checkIfNeeded(Reward::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())

    /**
     * Unlike updateRewards, this passes through no synchronization check and stamps no LastUpdate.
     */
    override fun updateRewardsCategory(): Completable =
        repository.fetchRewardCategories()
            .flatMapCompletable { categories ->
                write { realm -> localRepository.deleteNotExistingInAndSaveInExecute(realm, categories, RewardCategory::class.java, RewardCategory.CODE) }
            }
            .compose(errorHandler.handleErrorOnCompletable())

    /**
     * Fetches the reward and its related rewards in parallel. zip fails as soon as either call
     * fails, and then nothing is written.
     */
    override fun updateRewardDetails(rewardId: String): Completable =
        Single.zip(repository.fetchRewardDetails(rewardId), repository.fetchRelatedRewards(rewardId)) { reward, related -> reward to related }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { (reward, related) ->
                write { realm ->
                    repository.save(realm, reward)
                    // The related rewards are stored as well, so their details can be read
                    // locally.
                    related.forEach { repository.save(realm, it) }
                    // Stores the related codes in the fetched order, keyed by rewardId.
                    repository.save(realm, RelatedRewardsImpl(rewardId, RealmList<String>().apply { addAll(related.map { it.code }) }) as RelatedRewards)
                    // Stamps a key per reward: for reward R1 it is the Reward class name, "code"
                    // and "R1" joined by bars.
                    fetched(realm, listOf(Reward::class.java.name, Reward.CODE, rewardId).joinToString("|"))
                }
            }
            .compose(errorHandler.handleErrorOnCompletable())

    /**
     * Orders the stored rewards with defaultOrder when no predicate is given. A reward is kept
     * only if it has no end date or ends after now, its name contains a non-blank query ignoring
     * case, and its category equals a non-empty category argument. For example, the query "mug"
     * with category "" keeps "Coffee Mug" if it ends tomorrow.
     */
    override fun getActiveRewards(predicate: Predicate?, query: String, category: String?): Observable<List<Reward>> =
        repository.getRewards(predicate ?: defaultOrder()).map { rewards ->
            val now = Date()
            // now is taken once per emission, so a reward that expires while the list is open
            // stays on screen until storage emits again.
            rewards.filter { reward ->
                (reward.endDate?.after(now) ?: true) &&
                    (query.isBlank() || reward.name.contains(query, ignoreCase = true)) &&
                    (category.isNullOrEmpty() || reward.category == category)
            }
        }

    /**
     * Sorts all categories by categoryIndex ascending, with no filter on top.
     */
    override fun getRewardsCategory(): Observable<List<RewardCategory>> =
        repository.getRewardsCategory(predicateFactory.sort(null, Reward.FIELD_CATEGORY_INDEX, Order.ASCENDING))

    /**
     * Drops emissions while no reward with this code is stored, so the stream stays silent until
     * updateRewardDetails saves one.
     */
    override fun getRewardDetails(rewardId: String): Observable<Reward> =
        localRepository.getObservable(Reward::class.java, Reward.CODE, rewardId).filter { it.value != null }.map { it.value!! }

    /**
     * Returns the active rewards of the same category, minus the reward being shown.
     */
    override fun getSameCategoryRewards(predicate: Predicate?, category: String, rewardId: String): Observable<List<Reward>> =
        getActiveRewards(predicate, "", category).map { rewards -> rewards.filter { it.code != rewardId } }

    override fun getItemsInBasket(): Int = basketRepository.itemsCount()

    /**
     * Sorts by category index, then catalog position, then name, each ascending.
     */
    private fun defaultOrder(): Predicate = predicateFactory.sort(null,
        arrayOf(Reward.FIELD_CATEGORY_INDEX, Reward.FIELD_CATALOG_POSITION, Reward.NAME), arrayOf(Order.ASCENDING, Order.ASCENDING, Order.ASCENDING))

    /**
     * Writes inside the caller's open transaction and does not start one of its own.
     */
    private fun fetched(realm: Realm, key: String) = localRepository.saveInExecute(realm, LastUpdate(key, System.currentTimeMillis()))

    /**
     * Turns Realm's async transaction callbacks into a Completable. Subscribing on the main thread
     * starts the transaction from a looper thread, which Realm's async API needs to deliver its
     * callbacks.
     */
    private fun write(transaction: (Realm) -> Unit): Completable = Completable.create { emitter ->
        localRepository.executeTransactionAsync(transaction, { emitter.onComplete() }, { emitter.onError(it) })
    }.subscribeOn(AndroidSchedulers.mainThread())

    companion object {
        // The status value sent to the server to ask for active rewards only.
        const val STATUS_ACTIVE = "A"
    }
}
