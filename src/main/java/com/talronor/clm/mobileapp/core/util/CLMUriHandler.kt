package com.talronor.clm.mobileapp.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.URI_FORGOT_PASSWORD_ROUTE
import com.talronor.clm.mobileapp.core.UriRoutes

/**
 * Turns a deep link the activity receives (a VIEW intent with a link the app knows) into its route
 * and hands it to the router, which opens the screen; other intents are left to the other callbacks.
 */
class CLMUriHandler(private val context: Context) : Architecture.CLMCallback {

    override fun onNewIntent(intent: Intent): Boolean {
        if (intent.action != Intent.ACTION_VIEW) return false
        val route = intent.data?.let { routeOf(it) } ?: return false
        context.injector().instance<Architecture.Router>().nextScreen(route)
        return true
    }

    /** The route of the link, null when the app does not know it. */
    fun routeOf(uri: Uri): UriRoutes? = when (uri.lastPathSegment) {
        FORGOT_PASSWORD_PATH -> uri.getQueryParameter(TOKEN)?.takeIf { it.isNotBlank() }?.let { URI_FORGOT_PASSWORD_ROUTE(it) }
        else -> null
    }

    companion object {
        const val FORGOT_PASSWORD_PATH = "forgot-password"
        const val TOKEN = "token"
    }
}
