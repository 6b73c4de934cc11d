/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to the app's notification layer,
 * while tracking whether the app process is in the foreground. onCreate gets a notification
 * handler and a token repository from the injector, then registers with the process lifecycle,
 * whose onStart and onStop switch the foreground flag. New tokens subscribe the device to the
 * common topic and are then saved through the repository. Each incoming message goes to the
 * handler along with the current foreground flag.
 */
package com.talronor.clm.mobileapp.communication.fcm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.generic
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.Disposable

class ClmFirebaseMessagingService : FirebaseMessagingService(), DefaultLifecycleObserver {

    private var remoteNotificationHandler: NotificationContract.RemoteNotificationHandler? = null
    private var notificationRepository: NotificationContract.NotificationRepository? = null

    /**
     * Holds the subscription for the latest token save, so a newer token can dispose of a save
     * that is still running before it starts its own.
     */
    private var tokenDisposable: Disposable? = null

    /**
     * Stays false until the process lifecycle reports a start. Adding the observer replays the
     * lifecycle's current state, so an app that is already visible sets this to true right away.
     */
    private var isAppInForeground : Boolean = false

    override fun onCreate() {
        super<FirebaseMessagingService>.onCreate()
        remoteNotificationHandler = injector(applicationContext).With(generic(), applicationContext).Instance(generic())
        notificationRepository = injector(applicationContext).With(generic(), applicationContext).Instance(generic())
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onNewToken(p0: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(NotificationContract.COMMON_TOPIC_KEY)
        // The token is taken from the instance id rather than from the callback argument.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instance ->
            tokenDisposable?.dispose()
            handleToken(instance.token)
        }
    }

    private fun handleToken(token: String) {
        ClmLogger.log("Firebase token received")
        applicationContext?.let {
            // The save result is only logged. A failure prints its stack trace and is not retried.
            tokenDisposable = notificationRepository?.saveFirebaseToken(token)?.subscribe({
                ClmLogger.log("Firebase token saved")
            }, {
                it.printStackTrace()
            })
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        ClmLogger.log("Remote Message$data")
        remoteNotificationHandler?.handleRemoteNotification(remoteMessage, this, isAppInForeground)
        remoteMessage.notification?.let {
            ClmLogger.log("Firebase notification: ${it.body}")
        }
    }

    override fun onDestroy() {
        remoteNotificationHandler?.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super<FirebaseMessagingService>.onDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        isAppInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isAppInForeground = false
    }
}
