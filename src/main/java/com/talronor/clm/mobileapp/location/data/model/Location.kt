package com.talronor.clm.mobileapp.location.data.model

import com.talronor.clm.mobileapp.core.data.model.AttributeValue
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A station as the server gives it. nameAndAddress and attributeFilter are kept for local queries:
 * the search looks into the first, the attribute filters match one "<code>1" of the second.
 */
open class Location(
    @PrimaryKey
    var id: Long = 0,
    var code: String = "",
    var name: String = "",
    var address: LocationAddress? = null,
    var attributes: RealmList<LocationAttribute> = RealmList(),
    var partnerCode: String = "",
    var locationImageId: String? = null,
    var navigationImageId: String? = null,
    var openingHours: RealmList<OpeningHour> = RealmList(),
    var nameAndAddress: String = "",
    var attributeFilter: RealmList<String> = RealmList()
) : RealmObject() {

    /** Fills the query fields from the name, the address and the enabled attributes. */
    fun withQueryFields(): Location = apply {
        nameAndAddress = listOfNotNull(name, address?.street, address?.postAddress, address?.city).joinToString(" ")
        attributeFilter = RealmList<String>().apply {
            addAll(attributes.filter { it.value == "1" || it.value == "true" }.map { it.code + "1" })
        }
    }

    companion object {
        const val ATTRIBUTE_FILTER = "attributeFilter"
        const val NAME_AND_ADDRESS = "nameAndAddress"
    }
}

open class LocationAddress(
    var city: String = "",
    var street: String = "",
    var postAddress: String = "",
    var latitude: String? = null,
    var longitude: String? = null,
    var phone: String = "",
    var mobile: String = ""
) : RealmObject()

/** A partner attribute's value at a station ("1"/"true" when the station has it). */
open class LocationAttribute(
    override var code: String = "",
    var localCode: String? = null,
    override var value: String? = null
) : RealmObject(), AttributeValue

/** One day's opening hours; index numbers the days from Sunday = 0, dayCode is MON..SUN. */
open class OpeningHour(
    var index: Int = 0,
    var dayCode: String = "",
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0
) : RealmObject()

/** A partner's logo, shown beside its stations. */
open class PartnerLogo(
    @PrimaryKey
    var partnerCode: String = "",
    var imageCode: String = ""
) : RealmObject()

/** Something offered at a station (an offer of the station's partner), opened by its code. */
interface LocationRelatedItem {
    val code: String
}
