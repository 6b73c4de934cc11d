/*
 * Defines the common shape of a dictionary entry: a code and an optional value within a domain,
 * with an id, an optional image id and an integer order. Its companion holds string constants for
 * the entry's field names and other uppercase names.
 */
package com.talronor.clm.mobileapp.core.data.model

interface Dictionary {

    /**
     * code and value cannot be reassigned through this interface, while domain, id and order can.
     */
    val code: String
    var domain: String
    var id: String
    val imageId: String?
    var order: Int
    val value: String?

    companion object {
        // ID, CODE, DOMAIN_FIELD_NAME and ORDER_FIELD_NAME equal the property names id, code,
        // domain and order.
        const val ID = "id"
        const val CODE = "code"
        const val LANGUAGE_CODE = "LANGUAGE_CODE"
        const val LANGUAGE_NAME = "LANGUAGE_NAME"
        const val DOMAIN_FIELD_NAME = "domain"
        const val ORDER_FIELD_NAME = "order"
        const val LANGUAGES = "LANGUAGES"
        const val IS_DEPRECATED = "IS_DEPRECATED"
        const val IS_MUST_UPDATE_APLLICATION = "IS_MUST_UPDATE_APLLICATION"
        const val UPDATE_DATE_APPLICATION = "UPDATE_DATE_APPLICATION"
        const val COUNTRIES = "COUNTRIES"
        const val PHONE_PREFIXES = "PHONE_PREFIXES"
        const val COMMUNICATION_CHANNELS = "COMMUNICATION_CHANNELS"
        const val PRICE_PLAN_PAYMENT_VARIANTS = "PRICE_PLAN_PAYMENT_VARIANTS"
        const val SOCIAL_CHANNELS = "SOCIAL_CHANNELS"
        const val GENDERS = "GENDERS"
        const val TITLES = "TITLES"
        const val DEFAULT_LANGUAGE = "DEFAULT_LANGUAGE"
        const val COUPON_DISTRIBUTION_MODES = "COUPON_DISTRIBUTION_MODES"
        const val POINT_TYPES = "POINT_TYPES"
    }
}
