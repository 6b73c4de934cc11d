package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A member or partner attribute the server defines: its code and name, the domain it belongs to
 * ("C" customer), its type ("D" dynamic), the type of its value ("B" yes/no) and whether the
 * member sees and edits it.
 */
open class AttributeHeader(
    @PrimaryKey
    var code: String = "",
    var name: String? = null,
    var localCode: String? = null,
    var domain: String? = null,
    var type: String? = null,
    var valueType: String? = null,
    var visible: Boolean = false,
    var editable: Boolean = false
) : RealmObject()
