/*
 * Receives Huawei Mobile Services push callbacks and forwards them to the same notification layer
 * the Firebase service uses, while tracking whether the app process is in the foreground. onCreate
 * injects the notification handler and token repository, then registers with the process
 * lifecycle, whose onStart and onStop set the flag passed with each message. New tokens are saved
 * through the repository, tagged as coming from a Huawei system. Messages go to the handler's
 * Huawei-specific entry point.
 */
package com.talronor.clm.mobileapp.communication.fcm

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.communication.data.model.NotificationTokenBody
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.generic
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import io.reactivex.disposables.Disposable

class ClmHuaweiMessageService : HmsMessageService(), DefaultLifecycleObserver {

    private var remoteNotificationHandler: NotificationContract.RemoteNotificationHandler? = null
    private var notificationRepository: NotificationContract.NotificationRepository? = null

    private var tokenDisposable: Disposable? = null

    private var isAppInForeground : Boolean = false
    val TAG = "ClmHuaweiMessageServiceLog"

    override fun onCreate() {
        super<HmsMessageService>.onCreate()
        remoteNotificationHandler = injector(applicationContext).With(generic(), applicationContext).Instance(generic())
        notificationRepository = injector(applicationContext).With(generic(), applicationContext).Instance(generic())
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * A null token is ignored. Unlike the Firebase service, this one subscribes to no topic and
     * uses the token from the callback argument directly.
     */
    override fun onNewToken(token: String?, bundle: Bundle?) {
        token?.let {
            handleToken(it)
        }
    }

    private fun handleToken(token: String) {
        ClmLogger.log("Firebase token received")
        applicationContext?.let {
            // Each new save overwrites the stored disposable. A failure only prints its stack
            // trace.
            tokenDisposable = notificationRepository?.saveFirebaseToken(token, NotificationTokenBody.MOBILE_SYSTEM_HUAWEI)?.subscribe({
                ClmLogger.log("Huawei token saved")
            }, {
                it.printStackTrace()
            })
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Log.i(TAG, "onMessageReceived is called")
        // Null messages are dropped before they reach the handler. The notification body is logged
        // only when the message carries a notification part.
        remoteMessage?.let {
            remoteNotificationHandler?.handleHuaweiRemoteNotification(it, this, isAppInForeground)
            it.notification?.let {
                ClmLogger.log("Huawei notification: ${it.body}")
            }
        }
    }

    override fun onDestroy() {
        remoteNotificationHandler?.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super<HmsMessageService>.onDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        isAppInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isAppInForeground = false
    }
}
