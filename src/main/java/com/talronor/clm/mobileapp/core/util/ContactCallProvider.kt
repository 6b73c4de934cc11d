/*
 * Checks and requests the CALL_PHONE permission for whatever activity ActivityWrapper currently
 * holds. A request first stores the listener and registers this object with the activity's
 * CLMCallbacksHandler, then shows the system prompt. When the matching result arrives,
 * onRequestPermissionsResult unregisters, reports the answer and clears the listener. With no live
 * activity the answer is false at once, and when the permission is already granted it is true at
 * once with no prompt.
 */
package com.talronor.clm.mobileapp.core.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.instance

/**
 * The permission to place phone calls (CALL_PHONE), asked of the user in the current activity; the
 * answer comes back through the app's callbacks handler, which the activity hands its results.
 */
class ContactCallProvider(private val activityWrapper: ActivityWrapper) :
    Architecture.CallPhoneProvider, Architecture.CLMCallback {

    /**
     * Holds only one pending listener, so a second request made before the answer replaces the
     * first.
     */
    private var listener: Architecture.CallPhoneProvider.Listener? = null

    override fun isCallPhonePermissionGranted(): Boolean = activityWrapper.activity?.let {
        ContextCompat.checkSelfPermission(it, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    } ?: false

    override fun requestCallPhonePermission(listener: Architecture.CallPhoneProvider.Listener) {
        val activity = activityWrapper.activity ?: return listener.onPermissionResult(false)
        if (isCallPhonePermissionGranted()) return listener.onPermissionResult(true)
        this.listener = listener
        activity.injector().instance<Architecture.CLMCallbacksHandler>().addCallback(this)
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results of other permission requests go to the other callbacks untouched.
        if (requestCode != REQUEST_CODE) return
        activityWrapper.activity?.injector()?.instance<Architecture.CLMCallbacksHandler>()?.removeCallback(this)
        // An empty grantResults, as when the prompt is dismissed, gives null here and so counts as
        // denied.
        listener?.onPermissionResult(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        listener = null
    }

    private companion object {
        const val REQUEST_CODE = 6758
    }
}
