package com.talronor.clm.mobileapp.core.data.model.realm

import com.talronor.clm.mobileapp.core.data.model.AttributeValue
import io.realm.RealmObject

/** The stored form of an AttributeValue, kept in the list of the object it belongs to. */
open class AttributeValueImpl(
    override var code: String = "",
    override var value: String? = null
) : RealmObject(), AttributeValue
