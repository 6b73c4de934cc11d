package com.talronor.clm.mobileapp.location.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A station as the server gives it. */
open class Location(
    @PrimaryKey
    var id: Long = 0,
    var code: String = "",
    var name: String = "",
    var address: LocationAddress? = null
) : RealmObject()

open class LocationAddress(
    var city: String = "",
    var street: String = "",
    var postAddress: String = ""
) : RealmObject()
