package com.talronor.clm.mobileapp.offer

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import java.io.Serializable

/**
 * Offers (listed, activated by the member, shown in details) and the member's coupons: fetched from
 * the server, kept in local storage and read from it.
 */
interface OfferContract {

    /** Opens the details of an offer (first: its code) or of a coupon (second: its id). */
    class OfferDetailsRoute(val offerCouponId: Pair<String?, Long?>) : Serializable

    /** Opens the details of a coupon. */
    class CouponDetailsRoute(val couponId: Long) : Serializable

    /** Posted once the member has activated an offer. */
    class ActivateSuccessResult : SuccessResult()

    /** An offer of a partner program, shown beside the program's own. */
    interface PartnerOffer {
        val code: String
        val name: String
    }

    /** A partner's logo, shown on its coupons. */
    interface PartnerCoupon {
        val partnerCode: String?
        val imageCode: String?
    }

    class OfferRenderableData(val offers: List<Offer>) : SearchContract.SearchResultData(offers)

    class CouponRenderableData(val coupons: List<Coupon>, val partners: List<PartnerCoupon> = emptyList()) :
        SearchContract.SearchResultData(coupons)

    /** isInvalidToken: nobody is logged in, so no offers are read. */
    data class OfferViewState(
        val offers: List<Offer> = emptyList(),
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        val activeFilters: Int = 0,
        val isInvalidToken: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface OfferViewModel : Architecture.ViewModel<OfferViewState> {
        fun updateOffers()

        fun activateOffer(code: String)
    }

    data class CouponViewState(
        val coupons: List<Coupon> = emptyList(),
        val partnerCoupons: List<PartnerCoupon> = emptyList(),
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        val isGuest: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface CouponView : Architecture.Screen<CouponPresenter> {
        fun render(state: CouponViewState)

        fun toggleListMode()

        fun searchPressed(): Observable<Any>

        fun filterPressed(): Observable<Any>
    }

    interface CouponPresenter : Architecture.Presenter {
        fun toDetails(couponId: Long)
    }

    interface OfferUseCase : Architecture.UseCase {
        /** Offers the member has activated. */
        val predicateActive: Predicate

        /** The member's personal (special) offers. */
        val predicateForSpecial: Predicate

        /** Fetches the member's offers when the stored ones are stale (or when forced) and stores them. */
        fun updateOffers(force: Boolean = false): Completable

        /** Brings the stored offers the offer is listed with up to date. */
        fun updateOffer(code: String): Completable

        fun getOffers(predicate: Predicate?): Observable<List<Offer>>

        /** The first offers in the predicate's order. */
        fun getMostPopularOffers(predicate: Predicate): Observable<List<Offer>>
    }

    interface OfferDetailsUseCase : Architecture.UseCase {
        /** Fetches the offer's details, stores them and gives the stored offer. */
        fun getOffer(code: String): Single<Offer>

        fun getCoupon(couponId: Long): Observable<ClmOptional<Coupon>>

        /** Activates the offer for the member and stores it as the server then gives it. */
        fun acceptOffer(code: String): Completable
    }

    interface OfferRepository : Architecture.Repository {
        /** Fetches the member's offers and stores them in place of the stored ones. */
        fun fetchOffers(): Completable

        fun fetchOffer(code: String): Completable

        fun acceptOffer(code: String): Completable

        fun getOffers(predicate: Predicate?): Observable<List<Offer>>

        fun getOffer(code: String): Observable<ClmOptional<Offer>>
    }

    interface CouponUseCase : Architecture.UseCase {
        /** Fetches the member's coupons when the stored ones are stale (or when forced) and stores them. */
        fun updateCoupons(force: Boolean = false): Completable

        /** Brings the stored coupons up to date, then fetches one coupon and stores it. */
        fun updateCoupon(couponId: Long): Completable

        /** The stored coupons the predicate selects; the first 10 by id, newest first, when isLimitAndSortPredicate. */
        fun getCoupons(filterPredicate: Predicate? = null, isLimitAndSortPredicate: Boolean = false): Observable<List<Coupon>>
    }

    interface CouponRepository : Architecture.Repository, Architecture.LocalRepository {
        fun getCoupons(filterPredicate: Predicate): Observable<List<Coupon>>

        fun fetchCoupons(): Single<List<Coupon>>

        fun fetchCoupon(couponId: Long): Single<Coupon>

        fun getCoupon(couponId: Long): Single<Coupon?>

        /** Copies what only the device keeps (inBasket) from the stored coupons onto fetched ones. */
        fun rewriteLocalAttributes(realm: Realm, coupons: List<Coupon>)

        fun rewriteLocalAttributes(realm: Realm, coupon: Coupon)

        fun saveBasketCoupons(couponIds: List<Long>): Completable
    }
}
