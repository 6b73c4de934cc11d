package com.talronor.clm.mobileapp.core.util

import android.content.Context

/**
 * Secrets of the app (such as the local database key), kept in a preferences file private to the
 * app, apart from its other preferences.
 */
object ClmSecureSharedPreferences {
    private const val FILE_NAME = "clm_secure_preferences"

    fun get(context: Context, key: String): String? =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null)

    /** Written at once, so a key read right after is the one written. */
    fun set(context: Context, key: String, value: String) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit()
    }
}
