/*
 * Starts in the loading state. A guest is moved straight to loaded with isGuest set, and nothing
 * is subscribed. For a logged-in member three subscriptions start, all tied to the view model's
 * disposables: one sets the loading state from freshness, one copies the stored coupon list into
 * the state, and one starts the update.
 */
package com.talronor.clm.mobileapp.offer.presentation.coupon

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import io.reactivex.rxkotlin.addTo

/** The member's coupons as the coupon use case lists them, fetched when stale; a guest gets isGuest. */
class CouponViewModel(app: Application) : BaseViewModel<OfferContract.CouponViewState>(app) {
    private val useCase: OfferContract.CouponUseCase = injector(app).instance()

    override fun getDefaultViewState() = OfferContract.CouponViewState(loadingState = Architecture.CLMLoadingState.LOADING)

    init {
        if (!injector(app).instance<Architecture.TokenRepository>().isLoggedIn()) {
            setState(state.copy(isGuest = true, loadingState = Architecture.CLMLoadingState.LOADED))
        } else {
            injector(app).instance<DataSynchronizationContract.DataSynchronizationManager>().isLastUpdate(Coupon::class.java)
                .subscribeWith(ViewModelObserver(this) { fresh ->
                    setState(state.copy(loadingState = if (fresh) Architecture.CLMLoadingState.LOADED else Architecture.CLMLoadingState.LOADING))
                }).addTo(disposables)
            // The call passes no arguments, so the predicate and the limit flag come from the use
            // case interface's defaults. Each emission replaces the whole coupons list in the
            // state.
            useCase.getCoupons().subscribeWith(ViewModelObserver(this) { setState(state.copy(coupons = it)) }).addTo(disposables)
            // The list subscription already exists when this update starts, so whatever the update
            // stores reaches the state through it.
            useCase.updateCoupons().subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
        }
    }
}
