/*
 * getOffer asks the server for one offer, then reads the stored copy and returns it once.
 * getCoupon streams a stored coupon by id, wrapped in an optional. acceptOffer sends the
 * activation. Fetch and activation errors pass through the error handler, and results arrive on
 * the foreground scheduler.
 */
package com.talronor.clm.mobileapp.offer.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** One offer or coupon as stored, and the activation of an offer. */
class OfferDetailsUseCase(
    private val repository: OfferContract.OfferRepository,
    private val couponRepository: OfferContract.CouponRepository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : OfferContract.OfferDetailsUseCase {

    /**
     * andThen subscribes to the stored offer only after the fetch completes. Empty optionals are
     * skipped, and firstOrError ends the Single on the first present value, or with an error if
     * the stream completes before one arrives.
     */
    override fun getOffer(code: String): Single<Offer> =
        repository.fetchOffer(code)
            .compose(errorHandler.handleErrorOnCompletable())
            .andThen(repository.getOffer(code).filter { it.value != null }.map { it.value!! }.firstOrError())
            .compose(schedulerApplier.changeToForegroundSingle())

    override fun getCoupon(couponId: Long): Observable<ClmOptional<Coupon>> =
        couponRepository.getObservable(Coupon::class.java, Coupon.FIELD_ID_NAME, couponId)

    override fun acceptOffer(code: String): Completable =
        repository.acceptOffer(code)
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
