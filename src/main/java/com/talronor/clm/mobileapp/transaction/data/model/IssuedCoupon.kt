package com.talronor.clm.mobileapp.transaction.data.model

import io.realm.RealmObject

/** A coupon the transaction gave the member. */
open class IssuedCoupon(
    var id: Long = 0,
    var couponNumber: String = "",
    var typeName: String? = null
) : RealmObject()
