package com.talronor.clm.mobileapp.member.data.model

import io.realm.RealmObject

interface TierDataContract {

    /** A tier the member holds in one recognition schema (GET me/tiers), e.g. code "PREMIUM". */
    open class Tier : RealmObject() {
        var code: String? = null
        var name: String? = null
        var recognitionSchemaCode: String? = null
    }
}
