/*
 * Builds an OtpUseCase from the core's error handler, local store, core.online and a Retrofit
 * OtpRemoteRepository, then wraps a close-account call in handleOtp. The server counts one call
 * while handleOtp emits OtpEventRequired and holds the call open, and a second call once
 * confirmOtp has sent the code the server last issued. The wrapped call is the Completable built
 * in setUp, so every subscription fetches a token and posts again, which is why it is counted
 * twice after success. setUp logs in before each test, since the call needs the member's token.
 */
package com.talronor.clm.mobileapp.core.domain.otp

import com.talronor.clm.mobileapp.core.DefaultRouter
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.data.otp.OtpRemoteRepository
import com.talronor.clm.mobileapp.core.data.otp.OtpRepository
import com.talronor.clm.mobileapp.core.domain.SchedulerApplier
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** A call the server protects with a one-time code, through OtpUseCase, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class OtpFlowTest {

    /** The close-account call of the eko programs (POST me/delayedClosure), protected by a code. */
    interface ClosureApi {
        /**
         * The interface exists only in this test; setUp creates it from core.retrofit, so it goes
         * through the same client and error handling as the app's calls.
         */
        @POST("me/delayedClosure")
        fun closeAccount(@Header("Authorization") token: String, @Body body: Map<String, String>): Completable
    }

    private lateinit var core: StandInCore
    private lateinit var otpUseCase: OtpUseCase
    /**
     * Nothing is sent when this is built; each subscription runs the token fetch and the POST
     * anew.
     */
    private lateinit var closeAccount: Completable

    @Before
    fun setUp() {
        core = StandInCore()
        otpUseCase = OtpUseCase(
            core.errorHandler, OtpRepository(core.local, core.retrofit.create(OtpRemoteRepository::class.java)),
            SchedulerApplier(), core.online, OtpManager(DefaultRouter())
        )
        val closureApi = core.retrofit.create(ClosureApi::class.java)
        // The token is fetched inside the chain, so a repeated call uses a fresh token; "-" is the
        // closure reason sent in the body.
        closeAccount = core.tokens.getToken().flatMapCompletable { closureApi.closeAccount(it.token, mapOf("reason" to "-")) }

        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() {
        core.close()
    }

    @Test
    fun theRightCodeLetsTheProtectedCallThrough() {
        // handleOtp runs the call, and when a code is required it emits the event and waits.
        val events = otpUseCase.handleOtp(closeAccount, OtpPresenterContract.OTP_INPUT_OPTIONS()).test()

        // awaitCount blocks until the first event; the flow must then still be open, waiting for a
        // code.
        events.awaitCount(1)
        events.assertValue(OtpContract.OtpEvent.OtpEventRequired)
        events.assertNotTerminated()

        // lastOtpCode is the code the server issued for this request.
        otpUseCase.confirmOtp(core.server.lastOtpCode()).blockingAwait()

        assertTrue(events.awaitTerminalEvent(5, TimeUnit.SECONDS))
        events.assertComplete()
        // Two calls reached the server: the first, which required the code, and the repeat after
        // confirmation.
        assertEquals(2, core.server.calls("me/delayedClosure"))
        // the account is closed: the member can no longer log in
        val refused = core.userUseCase.login("ana@example.com", "Secret123!").blockingGet() as ApiError
        assertEquals("CUSTOMER_NOT_FOUND", refused.error)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheCallKeepsWaiting() {
        val events = otpUseCase.handleOtp(closeAccount, OtpPresenterContract.OTP_INPUT_OPTIONS()).test()
        events.awaitCount(1)
        val code = core.server.lastOtpCode()
        // Yields a six-digit string that is certainly not the issued code.
        val wrong = if (code == "000000") "000001" else "000000"

        // blockingGet on a Completable returns its error, or null on success, so the refusal can
        // be inspected without throwing.
        val error = otpUseCase.confirmOtp(wrong).blockingGet()

        assertTrue(error is ApiError)
        assertEquals(OtpContract.OTP_INVALID, (error as ApiError).error)
        assertEquals(400, error.status)
        // With no terminal event within 300 ms, handleOtp is still waiting and the call was not
        // repeated, so the count stays at 1.
        assertFalse(events.awaitTerminalEvent(300, TimeUnit.MILLISECONDS))
        assertEquals(1, core.server.calls("me/delayedClosure"))

        // a new code replaces the old one, which no longer works
        otpUseCase.resendOtp().blockingAwait()
        assertNotEquals(code, core.server.lastOtpCode())
        // The replaced code is now refused, and only the newly issued one releases the held call.
        assertTrue(otpUseCase.confirmOtp(code).blockingGet() is ApiError)
        otpUseCase.confirmOtp(core.server.lastOtpCode()).blockingAwait()
        assertTrue(events.awaitTerminalEvent(5, TimeUnit.SECONDS))
        events.assertComplete()
    }
}
