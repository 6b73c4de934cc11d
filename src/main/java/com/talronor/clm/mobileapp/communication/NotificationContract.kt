/*
 * Declares the shared contracts for notifications: a repository that saves, deletes and checks the
 * user's push token and turns an ActionModel into a string result, and a handler that takes both
 * Firebase and Huawei messages with a foreground flag and is released through onDestroy. Constant
 * tables map names carried in a message to local sound and icon resources.
 */
package com.talronor.clm.mobileapp.communication

import android.content.Context
import android.graphics.Bitmap
import com.talronor.clm.mobileapp.communication.data.model.NotificationTokenBody
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.google.firebase.messaging.RemoteMessage
import com.huawei.hms.push.RemoteMessage as HuaweiRemoteMessage
import io.reactivex.Completable
import io.reactivex.Single

interface NotificationContract {

    data class CustomerFirebaseToken(
        val token: String? = null
    )

    interface NotificationRepository : Architecture.Repository, Architecture.LocalRepository {
        /**
         * mobileSystem defaults to the Android constant from NotificationTokenBody, so callers may
         * leave it out.
         */
        fun saveFirebaseToken(firebaseToken: String, mobileSystem: String = NotificationTokenBody.MOBILE_SYSTEM_ANDROID): Completable
        fun deleteFirebaseToken(): Completable
        fun handleNotificationAction(actionModel: ActionModel): Single<String>
        /**
         * Answers synchronously, unlike the other repository calls, which return Rx types.
         */
        fun hasUserFirebaseToken(): Boolean
    }

    enum class ClmNotificationChannel(val id: String) {
        DEFAULT("default")
    }

    interface RemoteNotificationHandler {
        fun handleRemoteNotification(remoteMessage: RemoteMessage, context: Context, isAppInForeground: Boolean)
        fun handleHuaweiRemoteNotification(remoteMessage: HuaweiRemoteMessage, context: Context, isAppInForeground: Boolean)
        fun onDestroy()
    }

    data class NotificationImages(val smallImage: Bitmap?, val largeImage: Bitmap?)

    companion object {
        val COMMON_TOPIC_KEY = "all"
        /**
         * Keys include the .wav extension, so a lookup must use the full file name, and a name not
         * listed gives null from get.
         */
        val SOUNDS =
            mapOf(
                "sound_1.wav" to R.raw.sound_1,
                "sound_2.wav" to R.raw.sound_2,
                "sound_3.wav" to R.raw.sound_3,
                "sound_4.wav" to R.raw.sound_4,
                "sound_5.wav" to R.raw.sound_5,
                "sound_6.wav" to R.raw.sound_6,
                "sound_7.wav" to R.raw.sound_7,
                "sound_8.wav" to R.raw.sound_8
            )

        /**
         * Keys are plain names with no extension, and "default" maps to the general notification
         * icon.
         */
        val ICONS =
            mapOf(
                "default" to R.drawable.ic_notification,
                "offer" to R.drawable.ic_menu_offers,
                "reward" to R.drawable.ic_menu_rewards
            )
    }
}
