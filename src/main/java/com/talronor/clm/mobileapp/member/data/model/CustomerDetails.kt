package com.talronor.clm.mobileapp.member.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The logged-in member as the server gives it (GET me), kept in local storage; mainIdentifier is
 * the identifier number the virtual card's QR code carries.
 */
open class CustomerDetails : RealmObject() {
    @PrimaryKey
    var customerId: Long = 0
    var firstName: String? = null
    var lastName: String? = null
    var mainIdentifier: String? = null

    /** The customer's id, as the household screens compare it. */
    val id: Long get() = customerId
}
