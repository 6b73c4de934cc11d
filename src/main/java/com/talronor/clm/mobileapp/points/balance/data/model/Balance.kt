package com.talronor.clm.mobileapp.points.balance.data.model

import io.realm.RealmObject

/**
 * The member's points of one point type; mainBalance marks the program's main points.
 */
open class Balance(
    var pointType: String? = null,
    var mainBalance: Boolean = false,
    var points: Long = 0
) : RealmObject()
