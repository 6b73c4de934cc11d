package com.talronor.clm.mobileapp.offer.data.model.realm

import com.talronor.clm.mobileapp.core.data.model.AttributeValue
import com.talronor.clm.mobileapp.core.data.model.realm.AttributeValueImpl
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** The core's stored Offer, used until a program binds its own ModelHandler<Offer>. */
open class OfferImpl(
    @PrimaryKey
    override var code: String = "",
    override var name: String = "",
    override var type: String = "",
    override var description: String? = null,
    override var startDate: Date? = null,
    override var endDate: Date? = null,
    override var status: String = "",
    override var category: String = "",
    override var categoryName: String? = null,
    override var advertProbability: Int? = Int.MAX_VALUE,
    override var interactive: Boolean = false,
    override var smallImageId: String? = null,
    override var largeImageId: String? = null,
    override var statusName: String? = null,
    override var acceptedByUser: Boolean = false,
    override var partner: String? = null,
    override var partnerImageId: String? = null,
    override var optedInDate: Date? = null,
    override var personal: Boolean = false,
    override var completeDate: Date? = null,
    override var timeToComplete: String? = null,
    override var partnerName: String? = null,
    private var _attributes: RealmList<AttributeValueImpl> = RealmList()
) : RealmObject(), Offer {

    override val attributes: List<AttributeValue> get() = _attributes

    override fun cascadeDelete() {
        _attributes.deleteAllFromRealm()
    }
}
