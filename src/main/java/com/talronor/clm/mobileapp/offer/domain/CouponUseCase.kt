/*
 * Keeps the member's stored coupons in step with the server and lists them from the store.
 * updateCoupons fetches the full list and stores it with replaceAll, so every stored coupon is
 * removed first. Its chain is handed to the synchronization manager together with force.
 * updateCoupon first runs updateCoupons, then fetches one coupon and saves it without removing the
 * others. Both writes go through store, which runs one async transaction and reports its outcome
 * through a Completable.
 */
package com.talronor.clm.mobileapp.offer.domain

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The member's coupons: fetched when the stored ones are stale (their fetch time is kept under
 * Coupon), or when forced, and stored in place of the stored ones, keeping what only the device
 * knows; listed newest first.
 */
open class CouponUseCase(
    private val errorHandler: Architecture.ErrorHandler,
    private val repository: OfferContract.CouponRepository,
    private val dictionaryUseCase: ParametersContract.ParametersUseCase,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val internetNetworkState: ApplicationContract.ApplicationState,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val predicateFactory: PredicateFactory
) : OfferContract.CouponUseCase {

    /**
     * checkIfNeeded wraps the whole fetch-and-store chain, not just the fetch. Errors then pass
     * through the error handler before the result moves to the foreground scheduler.
     */
    override fun updateCoupons(force: Boolean): Completable =
        repository.fetchCoupons().flatMapCompletable { store(it, true) }
            .compose(synchronizationManager.checkIfNeeded(Coupon::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * updateCoupons is called here with no force argument. The single fetch starts only after it
     * completes, and replaceAll false keeps every other stored coupon.
     */
    override fun updateCoupon(couponId: Long): Completable =
        updateCoupons().andThen(
            repository.fetchCoupon(couponId).flatMapCompletable { store(listOf(it), false) }
                .compose(errorHandler.handleErrorOnCompletable())
                .compose(schedulerApplier.changeToForeground())
        )

    override fun getCoupons(filterPredicate: Predicate?, isLimitAndSortPredicate: Boolean): Observable<List<Coupon>> {
        val sorted = predicateFactory.sort(filterPredicate, Coupon.FIELD_ID_NAME, Order.DESCENDING)
        // The sort on id descending is always applied. With isLimitAndSortPredicate the sorted
        // predicate is also capped at 10, so at most the ten highest ids come back.
        return repository.getCoupons(if (isLimitAndSortPredicate) predicateFactory.limit(sorted, 10) else sorted)
    }

    private fun store(coupons: List<Coupon>, replaceAll: Boolean): Completable = Completable.create { emitter ->
        repository.executeTransactionAsync({ realm ->
            repository.rewriteLocalAttributes(realm, coupons)
            // rewriteLocalAttributes runs before the delete, while the stored coupons still exist
            // in this transaction. The delete and the save share the transaction, and a failed
            // transaction reaches the emitter as an error.
            if (replaceAll) repository.removeAllDataInExecute(realm, Coupon::class.java)
            repository.saveInExecute(realm, coupons)
        }, { emitter.onComplete() }, { emitter.onError(it) })
    }
}
