package com.talronor.clm.mobileapp.member.data.model

import io.realm.RealmObject

interface TierDataContract {

    /**
     * A tier of a recognition schema, e.g. code "PREMIUM": the member's (GET me/tiers, current, with the
     * date it ends) or one of the schema's tiers in their order (GET tiers).
     */
    open class Tier : RealmObject() {
        var code: String? = null
        var name: String? = null
        var recognitionSchemaCode: String? = null
        var endDate: String? = null
        var current: Boolean = false
    }

    /** The member's way to the next tier of a schema (GET me/progress-trackers). */
    open class ProgressTracker : RealmObject() {
        var recognitionSchemaCode: String? = null
        var currentValue: Double = 0.0
        var maxValue: Double = 0.0
    }
}
