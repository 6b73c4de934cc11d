package com.talronor.clm.mobileapp.transaction.data.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * One transaction of a member as the server gives it (a purchase at a station, a redemption, a
 * points transfer…); customerId tells whose it is (a household member's list is kept beside the
 * member's own).
 */
open class Transaction(
    @PrimaryKey
    var id: Long = 0,
    var customerId: Long? = null,
    var date: Date? = null,
    var type: String? = null,
    var typeName: String = "",
    var statusName: String = "",
    var locationName: String = "",
    var locationId: Long? = null,
    var totalValue: Float = 0f,
    var currencyCode: String? = null,
    var currencyName: String = "",
    var identifierNo: String = "",
    var pointsBalances: RealmList<TransactionPointBalance> = RealmList(),
    var products: RealmList<Product> = RealmList(),
    var issuedCoupons: RealmList<IssuedCoupon> = RealmList(),
    var usedCoupons: RealmList<UsedCoupon> = RealmList(),
    var transfereeFirstName: String? = null,
    var transfereeLastName: String? = null,
    var transferorFirstName: String? = null,
    var transferorLastName: String? = null
) : RealmObject() {

    companion object {
        const val TRANSACTION_ID = "id"
        const val FIELD_DATE = "date"
        const val FIELD_TYPE = "type"
        const val FIELD_CUSTOMER_ID = "customerId"
        const val FIELD_LOCATION_NAME = "locationName"
    }
}
