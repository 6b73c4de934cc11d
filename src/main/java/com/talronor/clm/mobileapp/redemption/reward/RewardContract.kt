package com.talronor.clm.mobileapp.redemption.reward

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.model.Comment
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.RelatedRewards
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardReview
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.realm.Realm
import java.io.Serializable

/**
 * The rewards catalogue: rewards and their categories fetched from the server and kept in local
 * storage, the list screens and the details' routes.
 */
interface RewardContract {

    /** Opens the details of a reward; goBackToBasket: opened from the basket. */
    data class RewardDetailsArgs(val rewardId: String, val goBackToBasket: Boolean = false) : Serializable

    sealed class RewardDetailsRoute : Serializable {
        class RewardMoreDetailsRoute(val rewardDetailsArgs: RewardDetailsArgs) : RewardDetailsRoute()
        object RewardToBasketCheckoutRoute : RewardDetailsRoute()
    }

    /** The ways a price plan is paid (the dictionary PRICE_PLAN_PAYMENT_VARIANTS). */
    enum class RewardPaymentVariant(val code: String) {
        POINTS("P"), MONEY("M"), POINTS_AND_MONEY("PM"), DYNAMIC("D")
    }

    /** A reward with the prices a list shows: points first (primary), money second. */
    class RewardWithPrice(val reward: Reward, val pricePrimary: Price, val priceSecondary: Price? = null) {
        val points: Price get() = pricePrimary
        val money: Price? get() = priceSecondary
    }

    /** The member's balance of a point type (blank: the main one). */
    data class CustomerBalance(val points: Long, val pointType: String = "", val pointTypeName: String = "")

    /** A partner whose rewards the catalogue holds. */
    data class PartnerReward(val partnerCode: String, val partnerName: String, val imageId: String? = null)

    data class PricePlanMax(
        val pointsPricePlanMax: Long,
        val moneyPricePlanMax: Double,
        val pointsPolusPricePlanMax: Long,
        val moneyPolusPricePlanMax: Double
    )

    /** A category with its sub-categories, for the category filter. */
    class ListRewardCategory(val category: RewardCategory, val categories: MutableList<ListRewardCategory> = mutableListOf())

    class RewardsRenderableData(val rewardsWithPrice: List<RewardWithPrice>, val partners: List<PartnerReward> = emptyList()) :
        SearchContract.SearchResultData(rewardsWithPrice)

    /** rewardsList holds RewardWithPrice items; balance the member's points. */
    data class RewardListViewState(
        val rewardsList: List<Any> = emptyList(),
        val balance: Price = Price("0"),
        val isLoggedIn: Boolean = false,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        override val stateSync: String? = null,
        override val stateNetwork: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface RewardsListView : Architecture.Screen<RewardsListPresenter> {
        fun render(state: RewardListViewState)
    }

    interface RewardsListPresenter : Architecture.Presenter {
        fun toRewardDetails(code: String)
        fun onAddToWishlistClicked(reward: Reward)
    }

    interface RewardListViewModel : Architecture.ViewModel<RewardListViewState> {
        fun onAddToWishlistClicked(reward: Reward)
    }

    interface RewardUseCase : Architecture.UseCase {
        /** Fetches the rewards when the stored ones are stale (or when forced) and stores them. */
        fun updateRewards(force: Boolean = false): Completable

        fun updateRewardsCategory(): Completable

        /** Fetches one reward (and its related rewards) and stores it. */
        fun updateRewardDetails(rewardId: String): Completable

        /** The stored rewards the predicate selects whose name holds the query and that are valid today. */
        fun getActiveRewards(predicate: Predicate?, query: String, category: String? = null): Observable<List<Reward>>

        fun getRewardsCategory(): Observable<List<RewardCategory>>

        fun getRewardDetails(rewardId: String): Observable<Reward>

        /** The other active rewards of the category. */
        fun getSameCategoryRewards(predicate: Predicate?, category: String, rewardId: String): Observable<List<Reward>>

        /** How many items the member's basket holds, as last read. */
        fun getItemsInBasket(): Int
    }

    interface RewardsRepository : Architecture.Repository {
        fun getRewardTypesForFilter(): List<Reward>
        fun sendReview(code: String, rewardReview: RewardReview): Completable
        fun getRewardComments(idReward: String): Single<List<Comment>>
        fun getRewardDetails(code: String): Observable<Reward>
        fun getRewardsCategory(filterPredicate: Predicate): Observable<List<RewardCategory>>
        fun getRewardCategory(category: String): Observable<RewardCategory>
        fun getRewards(filterPredicate: Predicate): Observable<List<Reward>>
        fun getRelatedRewards(rewardCode: String): Observable<ClmOptional<RelatedRewards>>
        fun getRelatedRewards(predicate: Predicate): Observable<List<RelatedRewards>>
        fun getRewardsMaybe(filterPredicate: Predicate): Maybe<List<Reward>>
        fun updateLocalPricePlan(rewardCode: String, pricePlanCode: String, price: Double, points: Long): Maybe<PricePlan>
        fun fetchRewardDetails(idReward: String): Single<Reward>
        fun fetchRewards(category: String?, status: String?, endDateFrom: String?, types: List<String>): Single<List<Reward>>
        fun fetchRewardCategories(): Single<List<RewardCategory>>
        fun fetchRelatedRewards(idReward: String): Single<List<Reward>>
        fun save(realm: Realm, reward: Reward)
        fun rewriteLocalAttributes(realm: Realm, rewards: List<Reward>)
        fun save(realm: Realm, relatedRewards: RelatedRewards)

        /** A stored reward read as present; a missing one fails the stream. */
        val getRewardDetailsMapper: Function<ClmOptional<Reward>, Reward>
            get() = Function { it.value ?: throw NoSuchElementException("reward not stored") }

        val getRewardCategoryMapper: Function<ClmOptional<RewardCategory>, RewardCategory>
            get() = Function { it.value ?: throw NoSuchElementException("category not stored") }

        /** A reward without related rewards answers 404: read as none. */
        val fetchRelatedRewardsErrorHandler: Function<Throwable, Single<List<Reward>>>
            get() = Function { error ->
                if (error is retrofit2.HttpException && error.code() == 404) Single.just(emptyList()) else Single.error(error)
            }

        /** Sets the price the member chose for a dynamic plan on the stored reward. */
        fun updateLocalPricePlanTransaction(repository: Architecture.LocalRepository, rewardCode: String, pricePlanCode: String,
                                            price: Double, points: Long): (Realm) -> Unit = { realm ->
            (repository.getByCode(realm, Reward::class.java, rewardCode) as? RewardImpl)
                ?.pricePlanList?.firstOrNull { it.code == pricePlanCode }?.let {
                    it.moneyDynamicPricePlanUserSetting = price
                    it.pointsDynamicPricePlanUserSetting = points
                }
        }

        fun updateLocalPricePlanSuccess(emitter: CompletableEmitter): () -> Unit = { emitter.onComplete() }

        fun updateLocalPricePlanError(emitter: CompletableEmitter): (Throwable) -> Unit = { emitter.onError(it) }

        fun updateLocalPricePlanMapper(pricePlanCode: String): Function<Reward, PricePlan> =
            Function { reward -> reward.pricePlans.first { it.code == pricePlanCode } }
    }
}
