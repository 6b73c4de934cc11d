/*
 * Runs DefaultUiEventHandler under Robolectric on a real Activity and checks the dialogs it leaves
 * behind. Progress events are counted: each ProgressResult needs a matching HideProgressResult
 * before the single progress dialog closes. Errors show an alert with the exception message,
 * except HTTP 401, and other results are handled by neither the handler nor the resolver.
 */
package com.talronor.clm.mobileapp.core.presentation.error

import android.app.Activity
import android.content.Context
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DefaultRouter
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class DefaultUiEventHandlerTest {

    private lateinit var activity: Activity
    private lateinit var handler: DefaultUiEventHandler

    @Before
    fun setUp() {
        // setup() takes the Activity through its lifecycle so that dialogs can be shown on it.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view only supplies the Activity as its context, which is where the resolver's
        // dialogs are shown.
        val view = object : Architecture.CustomView {
            override fun getContext(): Context = activity
        }
        handler = DefaultUiEventHandler(DefaultUiEventResolver(view), DefaultRouter())
    }

    @Test
    fun progressShowsOnceAndHidesWhenAllWorkEnded() {
        handler.handleEvent(ProgressResult())
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)

        handler.handleEvent(ProgressResult())
        // One shown dialog after two ProgressResults proves the second call reused the open
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        handler.handleEvent(HideProgressResult())
        // One hide against two shows leaves the dialog up; the second hide closes it.
        assertTrue(progress.isShowing)

        handler.handleEvent(HideProgressResult())
        assertFalse(progress.isShowing)
    }

    @Test
    fun hideWithoutShowIsIgnored() {
        // The later ProgressResult still shows the dialog, so a hide with nothing showing does not
        // leave a count that cancels the next show.
        handler.handleEvent(HideProgressResult())
        handler.handleEvent(ProgressResult())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun errorShowsItsMessage() {
        handler.handleEvent(ErrorResult(IllegalStateException("No connection")))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The Robolectric shadow exposes the message text the alert was built with.
        assertEquals("No connection", org.robolectric.Shadows.shadowOf(dialog).message.toString())
    }

    @Test
    fun unauthorizedErrorIsNotShown() {
        // the ErrorHandler has sent a logged-in member to log in again
        val unauthorized = HttpException(Response.error<Any>(401, "".toResponseBody()))
        // A 401 response with an empty body is enough to build the HttpException, and the test
        // expects no alert at all.
        handler.handleEvent(ErrorResult(unauthorized))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun otherEventsAreLeftToTheResolver() {
        handler.handleEvent(SuccessResult())
        assertNull(ShadowDialog.getLatestDialog())
        // A fresh resolver returns false for SuccessResult, meaning it does not handle that
        // result.
        assertFalse(DefaultUiEventResolver(object : Architecture.CustomView {
            override fun getContext(): Context = activity
        }).resolve(SuccessResult()))
    }
}
