package com.talronor.clm.mobileapp.core.util

import android.content.Context
import android.content.res.Configuration
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * The string [resId] in the language [langCode]; with no language code, in the context's own.
 */
fun getLocalString(context: Context, resId: Int, langCode: String?): String {
    if (langCode.isNullOrEmpty()) return context.getString(resId)
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(Locale(langCode))
    return context.createConfigurationContext(configuration).getString(resId)
}

@JvmName("getLocalStringOf")
fun Context.getLocalString(resId: Int, langCode: String?): String = getLocalString(this, resId, langCode)

/**
 * The plain text of this HTML (tags dropped, entities decoded); [flags] as for HtmlCompat.fromHtml.
 */
fun String.fromHtml(flags: Int): String = HtmlCompat.fromHtml(this, flags).toString()
