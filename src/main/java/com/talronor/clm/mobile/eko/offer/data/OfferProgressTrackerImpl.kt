/*
 * Persists an offer progress tracker as a Realm object keyed by its code, holding current and
 * maximum values plus a list of tick objects that the public ticks property exposes through the
 * interface type.
 */
package com.talronor.clm.mobile.eko.offer.data

import com.squareup.moshi.Json

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OfferProgressTrackerImpl(
    @PrimaryKey
    override var code: String = "",
    override var currentValue: Long = 0L,
    override var currentValueText: String? = null,
    override var maxValue: Long = 0L,
    override var name: String? = null,
    @field:Json(name = "ticks")
    private var _ticks: RealmList<OfferProgressTicksImpl> = RealmList()
) : RealmObject(), OfferProgressTracker {

    override var ticks: List<OfferProgressTicks>
        get() {
            return _ticks
        }
        set(value) {
            // Only Realm-backed tick implementations can be stored
            val ticksImpl = value.filterIsInstance<OfferProgressTicksImpl>()
            // If the new list contains any tick type other than the Realm-backed one, this fails
            // with IllegalArgumentException before the stored list is replaced.
            require(ticksImpl.size == value.size)
            _ticks = RealmList<OfferProgressTicksImpl>().apply { addAll(ticksImpl) }
        }

    override fun cascadeDelete() {
        _ticks.deleteAllFromRealm()
    }
}
