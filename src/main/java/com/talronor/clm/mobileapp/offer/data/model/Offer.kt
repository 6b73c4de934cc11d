package com.talronor.clm.mobileapp.offer.data.model

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.AttributeValue
import java.util.Date

/**
 * An offer of the loyalty program as the member sees it (GET me/offers): interactive offers are
 * activated by the member (acceptedByUser), then stay valid until completeDate; personal ones are
 * the member's special offers. A program's ModelHandler<Offer> names the class that stores it.
 */
interface Offer : Architecture.CascadeDeletable {
    val code: String
    val name: String
    val type: String
    /** Sent only by the details call (GET me/offers/{code}); a list fetch keeps the stored one. */
    var description: String?
    val startDate: Date?
    val endDate: Date?
    val status: String
    val category: String
    val categoryName: String?
    val advertProbability: Int?
    val interactive: Boolean
    val smallImageId: String?
    val largeImageId: String?
    val statusName: String?
    val acceptedByUser: Boolean
    val partner: String?
    val partnerImageId: String?
    val optedInDate: Date?
    val personal: Boolean
    val completeDate: Date?
    val timeToComplete: String?
    val partnerName: String?
    val attributes: List<AttributeValue>

    companion object {
        const val FIELD_CODE = "code"
        const val FIELD_NAME = "name"
        const val FIELD_ADVERT_PROBABILITY = "advertProbability"
        const val FIELD_ACCEPTED_BY_USER = "acceptedByUser"
        const val FIELD_PERSONAL = "personal"
    }
}
