package com.talronor.clm.mobileapp.transaction.data.model

import io.realm.RealmObject

/** A product of a transaction: its points price (points) and money price (finalValue). */
open class Product(
    var name: String = "",
    var quantity: Float = 0f,
    var points: Long = 0,
    var finalValue: Float = 0f
) : RealmObject()
