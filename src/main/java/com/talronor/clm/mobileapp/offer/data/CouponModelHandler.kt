package com.talronor.clm.mobileapp.offer.data

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.offer.data.model.Coupon

/** Coupons are stored as they come; a fetched coupon keeps whether the member put it in the basket. */
class CouponModelHandler : ModelHandler<Coupon> {
    override fun instantiate(): Coupon = Coupon()

    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(Coupon::class.java to Coupon::class.java)

    override fun rewriteLocalAttributes(localModel: Coupon, fetchedModel: Coupon) {
        fetchedModel.inBasket = localModel.inBasket
    }
}
