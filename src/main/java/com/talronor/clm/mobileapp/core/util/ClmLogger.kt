package com.talronor.clm.mobileapp.core.util

import android.util.Log

/** The app's debug log. */
object ClmLogger {
    private const val TAG = "CLM"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
