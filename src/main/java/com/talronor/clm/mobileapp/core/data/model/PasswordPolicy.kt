package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A rule a new password must meet: its text for the user (name) and the pattern that checks it.
 */
open class PasswordPolicy(
    @PrimaryKey
    var code: String = "",
    var name: String? = null,
    var regexp: String? = null
) : RealmObject()
