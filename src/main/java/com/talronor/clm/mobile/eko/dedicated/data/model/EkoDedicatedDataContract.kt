package com.talronor.clm.mobile.eko.dedicated.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** Models of eko's dedicated REST calls. */
interface EkoDedicatedDataContract {

    /** One image of the dashboard's hero slider; shown lowest rank first. */
    open class EkoHeroImage(
        @PrimaryKey var id: String = "",
        var rank: Int = 0
    ) : RealmObject()
}
