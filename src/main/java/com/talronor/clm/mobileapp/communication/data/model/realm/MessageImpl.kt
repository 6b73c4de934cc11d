/*
 * Stores a Message in Realm, keyed by its id, so saving a message whose id already exists replaces
 * that record.
 */
package com.talronor.clm.mobileapp.communication.data.model.realm

import com.talronor.clm.mobileapp.communication.data.model.Message
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Realm needs, and the
 * class stays open for Realm's generated subclass.
 */
open class MessageImpl(
        @PrimaryKey override var id: Long = 0,
        override var status: String = "",
        override var subject: String = "",
        override var messageBody: String = "",
        override var sendDate: Date? = null,
        override var messageType: Int = -1,
        override var channel: String = ""
): RealmObject(), Message
