package com.talronor.clm.mobileapp.transaction.data.model

import io.realm.RealmObject

/** A coupon the member used in the transaction. */
open class UsedCoupon(
    var couponNumber: String = "",
    var typeName: String? = null
) : RealmObject()
