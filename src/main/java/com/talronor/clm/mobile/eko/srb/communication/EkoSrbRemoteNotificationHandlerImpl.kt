package com.talronor.clm.mobile.eko.srb.communication

import android.content.Context

import com.talronor.clm.mobile.eko.srb.EkoSrbActivity
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobileapp.communication.data.model.NotificationModel
import com.talronor.clm.mobileapp.communication.fcm.ClmRemoteNotificationHandlerImpl
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.subjects.PublishSubject

open class EkoSrbRemoteNotificationHandlerImpl(imageRenderer: ImageRenderer, pushPublisher: PublishSubject<String>) : ClmRemoteNotificationHandlerImpl(imageRenderer, pushPublisher) {
    override val baseActivity: Class<*> = EkoSrbActivity::class.java

    override fun getSmallIcon(icon_url: String?) =  R.drawable.ic_notification

    /**
     * Messages without a data payload are never shown; they are only logged if they carry a
     * notification part.
     */
    override fun handleRemoteNotification(remoteMessage: RemoteMessage, context: Context, isAppInForeground: Boolean) {
        // If message contains data (notification payload) then handle this notification
        with(remoteMessage) {
            if (data.isNotEmpty()) {
                ClmLogger.log("Firebase message data payload: ${data}")
                // When parsing yields null, the message is not shown.
                val notification = parseNotificationData(this)
                notification?.also {
                    // In the background the regular notification is posted; in the foreground a
                    // survey action is intercepted first.
                    if (!isAppInForeground) {
                        handleNotification(it, context)
                    // Special notification type for displaying satisfaction survey modal dialog when app is already opened
                    } else {
                        handleNotificationInApp(it, context)
                    }
                }
            }

            // If message contains notification payload then log this message
            notification?.also {
                ClmLogger.log("Firebase notification: ${it.body}")
            }
        }
    }
    /**
     * Mirrors the Firebase path for Huawei push messages.
     */
    override fun handleHuaweiRemoteNotification(
        remoteMessage: com.huawei.hms.push.RemoteMessage,
        context: Context,
        isAppInForeground: Boolean
    ) {
        // If message contains data (notification payload) then handle this notification
        with(remoteMessage) {
            if (data.isNotEmpty()) {
                ClmLogger.log("Huawei message data payload: ${data}")
                val notification = parseHuaweiNotificationData(this)
                notification?.also {
                    if (!isAppInForeground) {
                        handleNotification(it, context)
                        // Special notification type for displaying satisfaction survey modal dialog when app is already opened
                    } else {
                        handleNotificationInApp(it, context)
                    }
                }
            }

            // If message contains notification payload then log this message
            notification?.also {
                ClmLogger.log("Huawei notification: ${it.body}")

            }
        }

    }

    /**
     * A survey click action is published to pushPublisher instead of being posted, so a subscriber
     * can open the survey; anything else becomes a regular notification.
     */
    private fun handleNotificationInApp(notification: NotificationModel, context: Context) {
        if (notification.clickAction?.action == ActionModel.ACTION_SATISFACTION_SURVEYS) {
            pushPublisher.onNext(notification.clickAction?.action!!)
        } else {
            handleNotification(notification, context)
        }
    }
}
