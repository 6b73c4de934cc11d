package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A region of the country (code and name), offered in the enrolment's region picker.
 */
open class CountryRegions(
    @PrimaryKey
    var code: String = "",
    var name: String = ""
) : RealmObject()
