/*
 * Checks that CLMUriHandler turns a forgot-password link with a token query parameter into
 * URI_FORGOT_PASSWORD_ROUTE carrying that token, and that onNewIntent answers true for a VIEW
 * intent with such a link and false for the cases shown here.
 */
package com.talronor.clm.mobileapp.core.util

import android.content.Intent
import android.net.Uri
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.URI_FORGOT_PASSWORD_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class CLMUriHandlerTest {

    private val handler = CLMUriHandler(RuntimeEnvironment.getApplication())

    @Test
    fun aPasswordResetLinkOpensTheChangeOfPasswordWithItsToken() {
        val link = Uri.parse("https://loyalty.example/forgot-password?token=abc123")
        val route = handler.routeOf(link)
        // routeOf returns a general route, so it is type-checked and then cast to read the token.
        assertTrue(route is URI_FORGOT_PASSWORD_ROUTE)
        assertEquals("abc123", (route as URI_FORGOT_PASSWORD_ROUTE).token)
        assertTrue(handler.onNewIntent(Intent(Intent.ACTION_VIEW, link)))
    }

    @Test
    fun otherLinksAndIntentsAreLeftToTheOtherCallbacks() {
        // Neither the right path without a token nor a token on another path gives a route: both
        // are needed.
        assertNull(handler.routeOf(Uri.parse("https://loyalty.example/forgot-password")))
        assertNull(handler.routeOf(Uri.parse("https://loyalty.example/offers?token=abc123")))
        // A MAIN intent with no data gives false, leaving it to the other callbacks.
        assertFalse(handler.onNewIntent(Intent(Intent.ACTION_MAIN)))
    }
}
