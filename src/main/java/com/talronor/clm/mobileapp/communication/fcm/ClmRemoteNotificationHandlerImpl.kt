/*
 * A push message's data map becomes a NotificationModel, and that model is posted as a system
 * notification. Both the Firebase and the Huawei entry points share one parse and one posting
 * path, so the two platforms produce the same notifications. The handler keeps no state between
 * messages: each call builds its channel, intent and notification id anew.
 */
package com.talronor.clm.mobileapp.communication.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.communication.data.model.NotificationModel
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.subjects.PublishSubject
import com.huawei.hms.push.RemoteMessage as HuaweiRemoteMessage

/**
 * The base of the programs' push handlers: reads a message's data payload (title, body, icon,
 * action, id) into a NotificationModel and posts it as a system notification whose tap opens the
 * program's activity (baseActivity, else the app's launcher) with the action. A program may name
 * its own activity and icon; else the icon is the payload's one of NotificationContract.ICONS.
 */
open class ClmRemoteNotificationHandlerImpl(
    protected val imageRenderer: ImageRenderer,
    protected val pushPublisher: PublishSubject<String>
) : NotificationContract.RemoteNotificationHandler {

    /**
     * A subclass overrides this to open its own activity. When it stays null, the notification
     * opens the app's launcher activity instead.
     */
    open val baseActivity: Class<*>? = null

    /**
     * The lookup falls back to the "default" icon when the payload's icon name is null or unknown.
     * getValue throws if ICONS holds no "default" key.
     */
    open fun getSmallIcon(icon_url: String?): Int =
        NotificationContract.ICONS[icon_url] ?: NotificationContract.ICONS.getValue("default")

    override fun handleRemoteNotification(remoteMessage: RemoteMessage, context: Context, isAppInForeground: Boolean) {
        // When the payload is empty, parsing gives null and no notification is posted.
        parseNotificationData(remoteMessage)?.let { handleNotification(it, context) }
    }

    override fun handleHuaweiRemoteNotification(remoteMessage: HuaweiRemoteMessage, context: Context, isAppInForeground: Boolean) {
        parseHuaweiNotificationData(remoteMessage)?.let { handleNotification(it, context) }
    }

    override fun onDestroy() {}

    /**
     * These parse methods are public, so a caller can read a message without posting it.
     */
    fun parseNotificationData(remoteMessage: RemoteMessage): NotificationModel? = parse(remoteMessage.data)

    fun parseHuaweiNotificationData(remoteMessage: HuaweiRemoteMessage): NotificationModel? = parse(remoteMessage.data)

    /** An empty payload gives no notification; its ActionModel fields name what a tap opens. */
    private fun parse(data: Map<String, String>): NotificationModel? {
        if (data.isEmpty()) return null
        val action = data[ActionModel.ACTION_NAME]?.let {
            // The payload's title also becomes the action's title. A "from" value that is missing
            // or not a number (for example "abc") is replaced by the current time.
            ActionModel(data[ActionModel.ACTION_ID], it, data["title"], data["img_id"], data["subtitle"], data["from"]?.toLongOrNull() ?: System.currentTimeMillis())
        }
        // When there is no body, the subtitle is used instead. For example, {title: "Hi",
        // subtitle: "Sale"} shows "Sale" as the text.
        return NotificationModel(data["title"], data["body"] ?: data["subtitle"], data["icon"], action)
    }

    fun handleNotification(notification: NotificationModel, context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationContract.ClmNotificationChannel.DEFAULT.id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel before a notification can be posted. Here the
            // channel's id also serves as its name.
            manager.createNotificationChannel(NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The intent is chosen in order: the program's activity, then the launcher intent, then a
        // bare intent limited to the app's package.
        val launcher = baseActivity?.let { Intent(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent().setPackage(context.packageName)
        val intent = launcher.apply {
            // NEW_TASK is needed because the intent is started from outside an activity. CLEAR_TOP
            // reuses an open instance of the activity and removes the screens above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            notification.clickAction?.let { putExtra(ActionModel.ACTION_MODEL_KEY, it) }
        }
        // The truncated clock value is used both as the notification id and as the pending
        // intent's request code. That way each notification keeps its own pending intent and its
        // own action extra.
        val id = System.currentTimeMillis().toInt()
        // FLAG_UPDATE_CURRENT puts this intent's extras into a matching pending intent.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val built = NotificationCompat.Builder(context, channel)
            .setSmallIcon(getSmallIcon(notification.icon))
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify(id, built)
    }
}
