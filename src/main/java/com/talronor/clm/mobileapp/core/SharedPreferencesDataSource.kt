/*
 * Reads strings and string sets from one private preferences file and writes string sets to it. A
 * missing key reads as null, and putSet saves in the background through apply.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context

/** The app's preferences file, read as Architecture.SharedPreferencesRepository. */
class SharedPreferencesDataSource(context: Context) : Architecture.SharedPreferencesRepository {
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun getSet(key: String): Set<String>? = preferences.getStringSet(key, null)

    override fun putSet(key: String, values: Set<String>) = preferences.edit().putStringSet(key, values).apply()

    companion object {
        const val FILE_NAME = "clm_preferences"
    }
}
