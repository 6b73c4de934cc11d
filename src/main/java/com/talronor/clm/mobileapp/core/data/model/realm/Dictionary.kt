package com.talronor.clm.mobileapp.core.data.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One entry of a server dictionary (domain), e.g. GENDERS/F; id is unique across domains.
 */
open class Dictionary(
    @PrimaryKey
    override var id: String = "",
    override var code: String = "",
    override var domain: String = "",
    override var imageId: String? = null,
    override var order: Int = 0,
    override var value: String? = null
) : RealmObject(), com.talronor.clm.mobileapp.core.data.model.Dictionary
