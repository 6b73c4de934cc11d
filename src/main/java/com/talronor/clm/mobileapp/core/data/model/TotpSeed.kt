package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The member's TOTP secret (Base32) and how codes are made from it: digits and period in seconds.
 * One row (id 1) is kept.
 */
open class TotpSeed(
    @PrimaryKey
    var id: Long = ID,
    var seed: String = "",
    var digits: Int = 6,
    var period: Long = 30,
    var validTo: Long? = null
) : RealmObject() {

    companion object {
        const val ID = 1L
    }
}
