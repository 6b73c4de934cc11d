/*
 * Serves coupons from a local store and from a remote service. Remote fetches first obtain a
 * token, make the call on the I/O scheduler, normalize expiry dates and deliver results on the
 * Android main thread. Local reads and writes go through the injected local repository, which the
 * class also delegates to. Incoming coupons can have their local attributes reconciled with the
 * stored copies through the model handler.
 */
package com.talronor.clm.mobileapp.offer.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.getDateWithEndOfDayTimeIfTimeIsEmpty
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * Members of Architecture.LocalRepository that aren't overridden here are forwarded to
 * localRepository.
 */
class CouponRepository(
        private val localRepository: Architecture.LocalRepository,
        private val remoteRepository: RestRedemptionRepository,
        private val tokenRepository: Architecture.TokenRepository,
        private val couponModelHandler: ModelHandler<Coupon>
) : Architecture.LocalRepository by localRepository,
        OfferContract.CouponRepository {

    override fun getCoupons(filterPredicate: Predicate): Observable<List<Coupon>> {
        return localRepository.getObservableList(Coupon::class.java, filterPredicate)
    }

    override fun fetchCoupons(): Single<List<Coupon>> {
        // The token must resolve before the remote call, because its token string is the request's
        // credential.
        return tokenRepository.getToken()
                .observeOn(Schedulers.io())
                .flatMap { token -> remoteRepository.getCoupons(token.token).subscribeOn(Schedulers.io()) }
                .map { couponsFetched ->
                    // A date-only expiry is moved to the end of that day
                    couponsFetched.forEach { coupon -> coupon.expiryDate?.let { coupon.expiryDate = getDateWithEndOfDayTimeIfTimeIsEmpty(it) } }
                    couponsFetched
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same pipeline as fetchCoupons, but for one coupon by id.
     */
    override fun fetchCoupon(couponId: Long): Single<Coupon> {
        return tokenRepository.getToken()
                .observeOn(Schedulers.io())
                .flatMap { token -> remoteRepository.getCoupon(token.token, couponId) }
                .map { coupon ->
                    coupon.expiryDate?.let { coupon.expiryDate = getDateWithEndOfDayTimeIfTimeIsEmpty(it) }
                    coupon
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The lookup runs when this method is called, not when the Single is subscribed.
     */
    override fun getCoupon(couponId: Long) = Single.just(localRepository.getById(Coupon::class.java, couponId))

    override fun rewriteLocalAttributes(realm: Realm, coupons: List<Coupon>) {
        coupons.forEach { coupon -> rewriteLocalAttributes(realm, coupon) }
    }

    /**
     * A coupon with no stored row under the same id is left untouched.
     */
    override fun rewriteLocalAttributes(realm: Realm, coupon: Coupon) {
        localRepository.getById(realm, Coupon::class.java, coupon.id)?.let { couponInDb ->
            couponModelHandler.rewriteLocalAttributes(couponInDb, coupon)
        }
    }

    /**
     * Each coupon that getList returns with a null filter gets inBasket set to whether its id is
     * in couponIds. For example, ids [3] with stored coupons 3 and 5 gives 3 true and 5 false. The
     * Completable completes or errors with the async transaction and is subscribed on the main
     * thread.
     */
    override fun saveBasketCoupons(couponIds: List<Long>): Completable = Completable.create { completableEmitter ->
        localRepository.executeTransactionAsync(
                { realm ->
                    localRepository.getList(realm, Coupon::class.java, null).forEach { coupon ->
                        coupon.inBasket = couponIds.contains(coupon.id)
                    }
                },
                { completableEmitter.onComplete() },
                { error -> completableEmitter.onError(error) }
        )
    }.subscribeOn(AndroidSchedulers.mainThread())
}
