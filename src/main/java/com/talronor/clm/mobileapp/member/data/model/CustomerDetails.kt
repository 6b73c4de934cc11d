package com.talronor.clm.mobileapp.member.data.model

import com.talronor.clm.mobileapp.core.data.model.AttributeValue
import com.talronor.clm.mobileapp.core.data.model.Permissions
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The logged-in member as the server gives it (GET me), kept in local storage; mainIdentifier is
 * the identifier number the virtual card's QR code carries. The consents come with the program's
 * own model (its ModelHandler<CustomerDetails>).
 */
open class CustomerDetails : RealmObject() {
    @PrimaryKey
    var customerId: Long = 0
    var firstName: String? = null
    var lastName: String? = null
    var mainIdentifier: String? = null
    var title: String? = null
    var gender: String? = null
    var birthDate: String? = null
    var language: String? = null
    var mainPointsBalance: Long? = null
    var closureRequested: Boolean = false
    var address: CustomerAddress? = null
    var attributes: RealmList<CustomerAttribute> = RealmList()
    open val permissions: Permissions? get() = null

    /** The customer's id, as the household screens compare it. */
    val id: Long get() = customerId
}

open class CustomerAddress : RealmObject() {
    var mobile: String? = null
    var email: String? = null
    var city: String? = null
}

/** A dynamic attribute's value (code of its AttributeHeader). */
open class CustomerAttribute(override var code: String = "", override var value: String? = null) : RealmObject(), AttributeValue
