package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The session of the logged-in member, as the server issues it on login and on refresh: the
 * token goes into Authorization as it is. One row (id 1) is kept; frozen marks a session whose
 * refresh is held back while the device is offline.
 */
open class AuthenticationData(
    @PrimaryKey
    var id: Long = ID,
    var token: String = "",
    var refreshToken: String? = null,
    var expiresIn: Long? = null,
    var frozen: Boolean = false
) : RealmObject() {

    companion object {
        const val ID = 1L
    }
}
