package com.talronor.clm.mobileapp.core.util

import android.util.Log

/**
 * The app's one debug log: every message goes to logcat under the tag "CLM".
 */
object ClmLogger {

    private const val TAG = "CLM"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
