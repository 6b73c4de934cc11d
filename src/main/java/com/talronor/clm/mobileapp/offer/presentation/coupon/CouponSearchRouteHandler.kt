/*
 * Turns a chosen search result into navigation to that coupon's details, using either a string id
 * or a Long item.
 */
package com.talronor.clm.mobileapp.offer.presentation.coupon

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.offer.OfferContract

class CouponSearchRouteHandler(val router: Architecture.Router) :
    SearchContract.SearchComponentRouteHandler {

    override fun routeTo(id: String) {
        // "42" routes to coupon 42; a non-numeric string such as "abc" becomes null, so nothing
        // happens.
        val couponId = id.toLongOrNull()

        couponId?.let {
            route(it)
        }
    }

    override fun routeTo(item: Any) {
        // Any item that is not a Long is ignored the same way.
        val couponId = item as? Long

        couponId?.let {
            route(it)
        }
    }

    private fun route(couponId: Long) {
        router.nextScreen(OfferContract.CouponDetailsRoute(couponId))
    }
}
