package com.talronor.clm.mobileapp.core.util.communication

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.talronor.clm.mobileapp.core.R

/**
 * Prepares the app to show push messages: the notification channel they are posted in
 * (NotificationContract.ClmNotificationChannel.DEFAULT, id [DEFAULT_CHANNEL_ID]) is created at start.
 */
class CommunicationModule {

    fun init(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(
                DEFAULT_CHANNEL_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "default"
    }
}
