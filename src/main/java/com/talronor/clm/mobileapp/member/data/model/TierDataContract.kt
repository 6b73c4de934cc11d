package com.talronor.clm.mobileapp.member.data.model

import io.realm.RealmObject

interface TierDataContract {

    /**
     * A tier of a recognition schema, e.g. code "PREMIUM": the member's (GET me/tiers, current, with the
     * date it ends) or one of the schema's tiers in their order (GET tiers).
     */
    open class Tier : RealmObject(), TierAssignedSchema, CurrentTierRecognition {
        override var code: String? = null
        override var name: String? = null
        /** The server's image of the tier (ImageRenderer), if it has one. */
        override var imageId: String? = null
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

    /** A tier of a schema as the tiers screen lists it. */
    interface TierAssignedSchema {
        val code: String?
        val name: String?
        val imageId: String?
    }

    /** The member's tier as the tiers screen marks it. */
    interface CurrentTierRecognition {
        val code: String?
    }
}
