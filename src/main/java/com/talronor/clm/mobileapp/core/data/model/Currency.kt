package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A currency the server knows, e.g. RSD / dinar / "din.".
 */
open class Currency(
    @PrimaryKey
    var code: String = "",
    var name: String? = null,
    var symbol: String? = null
) : RealmObject()
