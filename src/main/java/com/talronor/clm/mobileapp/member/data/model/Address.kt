package com.talronor.clm.mobileapp.member.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** One of the member's delivery addresses (GET me/addresses), kept in local storage. */
open class Address(
    @PrimaryKey
    var id: Long = 0,
    var street: String? = null,
    var zipCode: String? = null,
    var city: String? = null
) : RealmObject() {
    companion object {
        const val ID_FIELD = "id"
    }
}
