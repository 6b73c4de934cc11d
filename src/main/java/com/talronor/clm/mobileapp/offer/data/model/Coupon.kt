package com.talronor.clm.mobileapp.offer.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A coupon issued to the member (GET me/coupons); couponNumber is the code shown as a barcode.
 * inBasket is kept on the device only.
 */
open class Coupon(
    @PrimaryKey
    var id: Long = 0,
    var status: String? = null,
    var statusName: String? = null,
    var typeName: String? = null,
    val description: String? = null,
    var expiryDate: Date? = null,
    var largeImageId: String? = null,
    var smallImageId: String? = null,
    var partnerCode: String? = null,
    var couponNumber: String? = null,
    var inBasket: Boolean = false
) : RealmObject() {

    companion object {
        const val FIELD_ID_NAME = "id"
        const val FIELD_STATUS_NAME = "status"
        const val EXPIRY_DATE = "expiryDate"
        const val COUPON_STATUS_ISSUED = "ISSUED"
    }
}
