/*
 * Shows the details of either an offer or a coupon, depending on which half of the id pair is set;
 * a non-empty offer id takes priority. On creation it checks sync status, requests a refresh from
 * the server side, then subscribes to the stored item, in that order. Every Rx subscription is
 * added to disposables, and each observer writes its result into the view state through copy.
 * acceptOffer re-reads the offer once acceptance completes.
 */
package com.talronor.clm.mobile.eko.offer.presentation.detail

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/**
 * The first element of offerCouponId is the offer id and the second is the coupon id; either may
 * be null.
 */
class EkoOfferDetailsViewModel(val app: Application, val offerCouponId: Pair<String?, Long?>) : BaseViewModel<EkoOfferDetailsViewState>(app) {

    override fun getDefaultViewState(): EkoOfferDetailsViewState {
        return EkoOfferDetailsViewState()
    }

    private val useCase: OfferContract.OfferDetailsUseCase = injector(app).instance()
    protected val offerUseCase: OfferContract.OfferUseCase = injector(app).instance()
    private val couponUseCase: OfferContract.CouponUseCase = injector(app).instance()
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager =
        injector(app).instance()
    var offerId: String?
    var couponId: Long?

    init {
        offerId = offerCouponId.first
        couponId = offerCouponId.second

        // Must run after offerId and couponId are assigned, because it chooses what to check from
        // those fields.
        checkOfferSynchronize()

        // An empty offer id counts as absent, so ("", 5L) falls through to the coupon branch with
        // coupon 5; with both absent, nothing is loaded.
        if (offerId.isNullOrEmpty().not()) {
            state = state.copy(isOfferType = true)
            // The refresh and the read both run asynchronously, so getOffer may emit stale data
            // before the update completes.
            updateOffer(offerId!!)
            getOffer(offerId!!)
        } else if (couponId != null) {
            state = state.copy(isOfferType = false)
            updateCoupon(couponId!!)
            getCoupon(couponId!!)
        }
    }

    private fun checkOfferSynchronize(){
        if (offerId.isNullOrEmpty().not())
            // A true emission means the data is current (LOADED); false keeps the screen in
            // LOADING. The coupon branch writes the same loadingStateOffer field.
            synchronizationUseCase.isLastUpdate(Offer::class.java)
                .subscribeWith(ViewModelObserver(this) {
                    if (it) state = state.copy(loadingStateOffer = Architecture.CLMLoadingState.LOADED)
                    else state = state.copy(loadingStateOffer = Architecture.CLMLoadingState.LOADING)
                })
                .addTo(disposables)
        else if (couponId != null)
            synchronizationUseCase.isLastUpdate(Coupon::class.java)
                .subscribeWith(ViewModelObserver(this) {
                    if (it) state = state.copy(loadingStateOffer = Architecture.CLMLoadingState.LOADED)
                    else state = state.copy(loadingStateOffer = Architecture.CLMLoadingState.LOADING)
                })
                .addTo(disposables)
    }

    private fun updateOffer(id: String) {
        // Only errors are handled here, shown to the user; completion triggers nothing.
        offerUseCase.updateOffer(id).subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR)).addTo(disposables)
    }

    private fun updateCoupon(id: Long) {
        couponUseCase.updateCoupon(id).subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR)).addTo(disposables)
    }

    /**
     * Does nothing until getOffer has filled state.offer.
     */
    fun acceptOffer() {
        state.offer?.let {
            useCase.acceptOffer(it.code)
                .subscribeWith(
                    ViewModelCompletableObserver(this, true) {
                        // The offer is re-read by offerId rather than by code, so the state picks
                        // up the accepted status.
                        offerId?.let { currentOfferId ->
                            getOffer(currentOfferId)
                        }
                    }
                ).addTo(disposables)
        }
    }

    private fun getOffer(id: String) {
        useCase.getOffer(id).subscribeWith(
            ViewModelSingleObserver(this) {
                state = state.copy(offer = it)
            }
        ).addTo(disposables)
    }

    private fun getCoupon(id: Long) {
        useCase.getCoupon(id).subscribeWith(
            ViewModelObserver(this) {
                // Each emission replaces the coupon with the emitted wrapper's value.
                state = state.copy(coupon = it.value)
            }
        ).addTo(disposables)
    }
}
