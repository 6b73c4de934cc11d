/*
 * Sends each error through core.errorHandler.handleSingleError on a failing Single and inspects
 * the single error that comes out, along with whether the handler left work queued on the main
 * looper. A logged-in member's 401 comes out unchanged and leaves a task queued; a guest's 401
 * leaves the looper idle; a 404 with a JSON body comes out as an ApiError carrying the status and
 * the body's error field. Each test gets a fresh StandInCore, which is closed afterwards.
 */
package com.talronor.clm.mobileapp.core.domain

import android.os.Looper
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** The app container's ErrorHandler: error bodies become ApiError; a member's 401 routes to the refresh login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class ErrorHandlerTest {

    private lateinit var core: StandInCore

    @Before
    fun setUp() {
        core = StandInCore()
    }

    @After
    fun tearDown() {
        core.close()
    }

    private fun through(error: Throwable): Throwable {
        // the routing is posted to the main thread: keep it there to see it
        RxAndroidPlugins.reset()
        // Idling first clears work left over from setUp, so the looper's idle state afterwards
        // reflects only this error.
        shadowOf(Looper.getMainLooper()).idle()
        // test() subscribes synchronously, and single() also asserts that exactly one error
        // arrived.
        return Single.error<Any>(error).compose(core.errorHandler.handleSingleError()).test().errors().single()
    }

    /**
     * A 401 with an empty body, so only the status code can decide how it is handled.
     */
    private fun unauthorized() = HttpException(Response.error<Any>(401, "".toResponseBody()))

    @Test
    fun aMembers401PassesOnAndRoutesToTheRefreshLogin() {
        // Logging in first makes the 401 come from a member rather than a guest.
        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val error = unauthorized()

        assertSame(error, through(error))
        // A task is still queued: the routing to the refresh login. Idling on the next line runs
        // it so that it does not carry over.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGuests401RoutesNowhere() {
        through(unauthorized())
        // For a guest nothing was queued, so the looper is already idle.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun anErrorBodyBecomesAnApiError() {
        val body = """{"error": "CUSTOMER_NOT_FOUND", "message": "No such member"}""".toResponseBody()
        // The cast fails the test if the error is not converted; status comes from the HTTP code
        // and error from the body's "error" field.
        val error = through(HttpException(Response.error<Any>(404, body))) as ApiError
        assertEquals("CUSTOMER_NOT_FOUND", error.error)
        assertEquals(404, error.status)
    }
}
