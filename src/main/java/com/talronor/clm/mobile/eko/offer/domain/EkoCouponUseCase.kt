/*
 * Builds a repository predicate that keeps issued coupons with either no expiry date or an expiry
 * at or after the current moment. It optionally ANDs in a caller filter, sorts by id descending
 * and may cap the count, then queries the coupon repository. Errors emitted by the repository
 * stream become an empty list instead of reaching subscribers.
 */
package com.talronor.clm.mobile.eko.offer.domain

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.domain.CouponUseCase

import io.reactivex.Observable

import java.util.Date

/**
 * Returns only issued coupons that have no expiry date or have not expired yet.
 */

class EkoCouponUseCase(
    private val errorHandler: Architecture.ErrorHandler,
    private val repository: OfferContract.CouponRepository,
    private val dictionaryUseCase: ParametersContract.ParametersUseCase,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val internetNetworkState: ApplicationContract.ApplicationState,
    schedulerApplier: Architecture.SchedulerApplier,
    private val predicateFactory: PredicateFactory
) : CouponUseCase(
    errorHandler,
    repository,
    dictionaryUseCase,
    synchronizationManager,
    internetNetworkState,
    schedulerApplier,
    predicateFactory
) {

    override fun getCoupons(filterPredicate: Predicate?, isLimitAndSortPredicate: Boolean): Observable<List<Coupon>> {
        // Date() is read once, when getCoupons is called, so the cutoff stays fixed for that
        // query. greaterThanOrEqual still keeps a coupon whose expiry equals that instant.
        var predicate = predicateFactory.and(
            predicateFactory.equal(Coupon.FIELD_STATUS_NAME, Coupon.COUPON_STATUS_ISSUED),
            predicateFactory.or(
                predicateFactory.equal(Coupon.EXPIRY_DATE, null as Date?),
                predicateFactory.greaterThanOrEqual(Coupon.EXPIRY_DATE, Date())
            )
        )
        // A null filter leaves only the base conditions; otherwise both the filter and the base
        // conditions must hold.
        if (filterPredicate != null) predicate = predicateFactory.and(filterPredicate, predicate)
        // Both branches sort by id descending. With isLimitAndSortPredicate set, the sorted
        // predicate is also wrapped in a limit of 10, so only the ten highest ids come back.
        predicate = if (isLimitAndSortPredicate) {
            predicateFactory.limit(
                predicateFactory.sort(predicate, Coupon.FIELD_ID_NAME, Order.DESCENDING),
                10
            )
        } else {
            predicateFactory.sort(predicate, Coupon.FIELD_ID_NAME, Order.DESCENDING)
        }

        return repository.getCoupons(predicate)
            .onErrorReturn { emptyList() }
    }
}
