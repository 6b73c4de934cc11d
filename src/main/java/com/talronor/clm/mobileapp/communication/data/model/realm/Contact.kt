package com.talronor.clm.mobileapp.communication.data.model.realm

import io.realm.RealmObject
import com.talronor.clm.mobileapp.communication.data.model.Contact as ContactInterface

/**
 * Contact
 * - specific data class for Realm mapping
 */
open class Contact(
        override var subject: String = "",
        override var notes: String = ""): RealmObject(), ContactInterface
