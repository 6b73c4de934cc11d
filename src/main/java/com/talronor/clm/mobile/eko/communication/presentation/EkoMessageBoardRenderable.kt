package com.talronor.clm.mobile.eko.communication.presentation

import android.graphics.Typeface
import android.widget.TextView
import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter

/** Shows a message of the board: its subject (bold while NEW) and the day it was sent. */
class EkoMessageBoardRenderable(private val dateFormatter: ClmDateFormatter) {
    fun render(message: Message, subject: TextView, date: TextView) {
        subject.text = message.subject
        subject.setTypeface(null, if (message.status == Message.STATUS_NEW) Typeface.BOLD else Typeface.NORMAL)
        date.text = message.sendDate?.let { dateFormatter.formatDate(it) } ?: ""
    }
}
