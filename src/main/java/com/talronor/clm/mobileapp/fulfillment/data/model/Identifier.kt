package com.talronor.clm.mobileapp.fulfillment.data.model

import io.realm.RealmObject

/** One of the member's identifiers, a card number (GET me/identifiers). */
open class Identifier : RealmObject() {
    var identifierNo: String? = null
}
