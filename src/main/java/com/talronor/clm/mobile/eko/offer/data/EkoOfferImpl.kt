/*
 * Stores an offer as a Realm object keyed by its code, with attributes and progress trackers held
 * in Realm lists behind interface-typed properties. Moshi fills the private lists through their
 * JSON names, and the setters accept only Realm implementation elements. cascadeDelete removes the
 * child rows along with the offer. The companion flattens a list of offers into a Bundle of string
 * fields.
 */
package com.talronor.clm.mobile.eko.offer.data

import android.os.Bundle
import com.talronor.clm.mobileapp.core.data.model.AttributeValue
import com.talronor.clm.mobileapp.core.data.model.realm.AttributeValueImpl
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.squareup.moshi.Json
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.ArrayList
import java.util.Date

open class EkoOfferImpl(
    @PrimaryKey
    override var code: String = "",
    override var name: String = "",
    override var type: String = "",
    override var description: String? = "",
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
    @Json(name = "attributes")
    private var _attributes: RealmList<AttributeValueImpl> = RealmList(),
    @Json(name = "progressTrackers")
    private var _progressTrackers: RealmList<OfferProgressTrackerImpl> = RealmList()
) : RealmObject(), EkoOffer {

    override var attributes: List<AttributeValue>
        get() = _attributes
        set(value) {
            // Filtering and then comparing sizes rejects mixed lists. With three values of which
            // one is not an AttributeValueImpl, the sizes are 2 and 3, so require throws
            // IllegalArgumentException before anything is replaced.
            val attributes = value.mapNotNull { if (it is AttributeValueImpl) it else null }
            require(attributes.size == value.size)
            // A new unmanaged RealmList replaces the old list instead of changing it in place.
            _attributes = RealmList<AttributeValueImpl>().also { it.addAll(attributes) }
        }

    override var progressTrackers: List<OfferProgressTracker>
        get() = _progressTrackers
        set(value) {
            // The same rule as for attributes applies: every element must be an
            // OfferProgressTrackerImpl, or the set fails.
            val progressTrackers = value.mapNotNull { if (it is OfferProgressTrackerImpl) it else null }
            require(progressTrackers.size == value.size)
            _progressTrackers = RealmList<OfferProgressTrackerImpl>().also { it.addAll(progressTrackers) }
        }

    /**
     * Must run inside a Realm write transaction, because deleteAllFromRealm requires one.
     */
    override fun cascadeDelete() {
        _attributes.deleteAllFromRealm()
        // Each tracker deletes its own children first, because after the next line the tracker
        // objects are deleted and can no longer be used.
        _progressTrackers.forEach { it.cascadeDelete() }
        _progressTrackers.deleteAllFromRealm()
    }

    companion object {
        /**
         * The "offers" entry is a list holding one Bundle per offer, in input order; an empty
         * input gives an empty list.
         */
        fun toBundle(offerList: List<Offer>, dateFormatter: ClmDateFormatter): Bundle {
            val bundleOfOffers = Bundle()
            val offersList: ArrayList<Bundle> = arrayListOf()

            for (offer in offerList) {
                val offerBundle = Bundle()
                offerBundle.putString("status", offer.status)
                offerBundle.putString("code", offer.code)
                offerBundle.putString("name", offer.name)
                offerBundle.putString("description", offer.description)
                offerBundle.putString("imageCode", offer.smallImageId)
                // The given formatter turns the dates into strings, so the bundle holds no Date
                // values.
                offerBundle.putString("startDate", dateFormatter.formatDate(offer.startDate))
                offerBundle.putString("endDate", dateFormatter.formatDate(offer.endDate))
                offersList.add(offerBundle)
            }

            bundleOfOffers.putParcelableArrayList("offers", offersList)
            return bundleOfOffers
        }
    }

}
