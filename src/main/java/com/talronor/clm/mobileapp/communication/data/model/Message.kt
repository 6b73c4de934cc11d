package com.talronor.clm.mobileapp.communication.data.model

import java.util.Date

/** A message of the member's message board (channel "O"), NEW until it is read. */
interface Message {
    var id: Long
    var status: String
    var subject: String
    var messageBody: String
    var sendDate: Date?
    var messageType: Int
    var channel: String

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_STATUS = "status"
        const val FIELD_SEND_DATE = "sendDate"
        const val STATUS_NEW = "NEW"
        const val STATUS_READ = "READ"
    }
}

/** How many of the member's messages have a status (GET me/messages-count). */
data class MessagesCount(val count: Int = 0)

/** A contact message's subject and notes. */
interface Contact {
    var subject: String
    var notes: String
}

/** A named text of the mobile content. */
interface MobileContent {
    var name: String
    var value: String
    var description: String
}
