/*
 * Holds the server's named settings as text rows keyed by name. The companion gives the field name
 * for queries and the setting names the app looks up.
 */
package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A setting the server gives the app by name, e.g. EMAIL_PATTERN; its value is text ("true",
 * a number, a pattern…).
 */
open class Parameter(
    @PrimaryKey
    var name: String = "",
    var value: String? = null
) : RealmObject() {

    /**
     * NAME must match the name property, because queries use it as the field name. The other
     * constants are values of that field, not field names.
     */
    companion object {
        const val NAME = "name"

        const val CUSTOMER_AUTH_VIA_LOGIN = "CUSTOMER_AUTH_VIA_LOGIN"
        const val CUSTOMER_AUTH_VIA_EMAIL = "CUSTOMER_AUTH_VIA_EMAIL"
        const val CUSTOMER_AUTH_VIA_PHONE_NUMBER = "CUSTOMER_AUTH_VIA_PHONE_NUMBER"
        const val CUSTOMER_AUTH_VIA_IDENTIFIERS = "CUSTOMER_AUTH_VIA_IDENTIFIERS"
        const val EMAIL_PATTERN = "EMAIL_PATTERN"
        const val PHONE_PATTERN = "PHONE_PATTERN"
        const val CUSTOMER_MIN_AGE = "CUSTOMER_MIN_AGE"
        const val DEFAULT_CUSTOMER_LANGUAGE = "DEFAULT_CUSTOMER_LANGUAGE"
        const val DEFAULT_CURRENCY = "DEFAULT_CURRENCY"
        const val DEFAULT_CURRENCY_SYMBOL = "DEFAULT_CURRENCY_SYMBOL"
        const val REDEMPTION_PRIVILEGE = "REDEMPTION_PRIVILEGE"
    }
}
