package com.talronor.clm.mobileapp.core.data.model

/**
 * The value one object (an offer, a location, the member) has for an attribute the server defines
 * (AttributeHeader.code); a yes/no attribute is "1"/"true" when set.
 */
interface AttributeValue {
    val code: String
    val value: String?
}
