/*
 * Tests the login-related screens one at a time. Each is shown as a fragment in a bare
 * AppCompatActivity, with StandInCore providing the container, the server, Retrofit, the tokens
 * and the user use case. setUp resets the view-model factory singleton and the RxAndroid plugins,
 * then makes a new StandInCore, which tearDown closes. show puts a layout's fragment into mainRoot
 * and idles the main looper before returning its view. Tests then type, click and wait with
 * awaitMain on view state or on the server's call counts. The class runs under EkoSrbApplication
 * unless a test's @Config selects EkoApplication.
 */
package com.talronor.clm.mobile.eko.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.talronor.clm.mobile.eko.captcha.ReCaptchaProvider
import org.junit.Assert.assertNull
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.srb.login.EkoSrbLoginScreen
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.member.presentation.changepassword.ChangePasswordViewModelImpl
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.walkthrough.util.WrapContentHeightViewPager
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import com.talronor.clm.mobile.eko.offer.awaitMain

/** The sign-in jobs against the stand-in server, in the app's own container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.eko.srb.EkoSrbApplication::class)
class SignInTest {

    /** The close-account call, which the server protects with a one-time code. */
    interface ClosureApi {
        /**
         * Sent to the server through core.retrofit with the member's token. The OTP test uses it
         * as a call the server refuses until a code is entered.
         */
        @POST("me/delayedClosure")
        fun closeAccount(@Header("Authorization") token: String, @Body body: Map<String, String>): Completable
    }

    private lateinit var core: StandInCore
    /**
     * Built lazily, so the activity is created on the first show, after setUp has made this test's
     * core.
     */
    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set before create, so inflated layouts can resolve the app theme's
            // attributes.
            it.get().setTheme(R.style.CLMMobileTheme)
            it.create()
            it.get().setContentView(FrameLayout(it.get()).apply { id = R.id.mainRoot })
            it.start().resume().visible()
        }.get()
    }

    @Before
    fun setUp() {
        // ViewModelProviders keeps the first Application's factory for the whole run; each test has its own.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // A new core per test, closed in tearDown, so the server state and login from one test
        // never reach the next.
        core = StandInCore()
        // main-thread work runs on the main looper, as in the app (events posted there one by one)
        RxAndroidPlugins.reset()
    }

    @After
    fun tearDown() = core.close()

    @Test
    fun theLoginScreenLogsInWithTheRightPasswordOnly() {
        // The Serbian login layout yields EkoSrbLoginScreen under this class's default
        // application.
        val screen = show(R.layout.screen_login_srb) as EkoSrbLoginScreen
        val mail = screen.findViewById<EkoEditText>(R.id.mail)
        val password = screen.findViewById<EkoEditText>(R.id.password)
        val login = screen.findViewById<CLMButton>(R.id.login)

        mail.editText.setText("ana@example.com")
        awaitMain { true }
        // With only the mail typed, the login button stays disabled.
        assertFalse(login.isEnabled)

        password.editText.setText("Wrong123!")
        awaitMain { login.isEnabled }
        login.performClick()
        // A wrong password puts both fields into the error state and leaves the user logged out.
        awaitMain { mail.state == EkoEditText.ViewState.ERROR }
        assertEquals(EkoEditText.ViewState.ERROR, password.state)
        assertFalse(core.userUseCase.isLoggedIn())

        // The mail field keeps its text, so only the password is retyped before the second click.
        password.editText.setText("Secret123!")
        login.performClick()
        awaitMain { core.userUseCase.isLoggedIn() }
    }

    @Test
    @Config(application = com.talronor.clm.mobile.eko.EkoApplication::class)
    fun ekoSendsTheReCaptchaTokenWithTheLoginOnceItsClientIsReady() {
        val recaptcha = core.kodein.instance<ReCaptchaProvider>() // follows the test's activity, as the app's does
        val screen = show(R.layout.screen_login_eko)
        screen.findViewById<EkoEditText>(R.id.mail).editText.setText("ana@example.com")
        screen.findViewById<EkoEditText>(R.id.password).editText.setText("Secret123!")
        val login = screen.findViewById<CLMButton>(R.id.login)
        awaitMain { login.isEnabled }
        login.performClick()
        awaitMain { core.userUseCase.isLoggedIn() }
        // The first login happens before the reCAPTCHA client is initialised, and the server
        // records no token for it.
        assertNull(core.server.lastLoginRecaptcha()) // no client yet: no token

        // what EkoActivity.initReCaptcha does 3 s after the start, with eko's site key
        recaptcha.initializeRecaptchaClient(null, null)
        // The same screen logs in again, now with the client initialised.
        login.performClick()
        awaitMain { core.server.lastLoginRecaptcha() != null }
        assertEquals("A test-token", core.server.lastLoginRecaptcha())
    }

    @Test
    fun theOtpScreenRefusesAWrongCodeAndLetsTheCallThroughWithTheRightOne() {
        // blockingAwait makes sure a token is stored before the protected call is built.
        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val api = core.retrofit.create(ClosureApi::class.java)
        // Only built here. The call runs when handleOtp subscribes to it.
        val closeAccount = core.tokens.getToken().flatMapCompletable { api.closeAccount(it.token, mapOf("reason" to "-")) }
        val options = OtpPresenterContract.OTP_INPUT_OPTIONS(title = R.string.labels_reset_password_title, phone = "0******67")
        // test() subscribes at once. awaitCount(1) waits for the first value, so the server's
        // refusal has been handled before the screen is shown.
        val events = core.kodein.instance<OtpContract.OtpUseCase>().handleOtp(closeAccount, options).test()
        events.awaitCount(1)

        val screen = show(R.layout.screen_otp, options)
        assertEquals("Reset the password", screen.findViewById<CLMLabel>(R.id.otpTitle).text.toString())
        assertEquals("Sent to 0******67", screen.findViewById<CLMLabel>(R.id.otpPhone).text.toString())
        val code = screen.findViewById<EditText>(R.id.otpCode)
        val confirm = screen.findViewById<View>(R.id.otpConfirm)
        // Picks a code that surely differs from the one sent: 000001 if the server sent 000000,
        // otherwise 000000.
        code.setText(if (core.server.lastOtpCode() == "000000") "000001" else "000000")
        confirm.performClick()
        awaitMain { screen.findViewById<View>(R.id.otpWrongCode).visibility == View.VISIBLE }
        // Within 200 ms after a wrong code, the stream has neither completed nor failed.
        assertFalse(events.awaitTerminalEvent(200, TimeUnit.MILLISECONDS))

        code.setText(core.server.lastOtpCode())
        confirm.performClick()
        awaitMain { events.isTerminated }
        events.assertComplete()
        // Two closure calls reach the server: the refused first one and the retry with the right
        // code.
        assertEquals(2, core.server.calls("me/delayedClosure"))
    }

    @Test
    fun theWalkthroughSkipsToItsLastSlideAndLetsAGuestInWithoutTheMembersData() {
        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val screen = show(R.layout.screen_walkthrough_srb)
        val ids = listOf(R.id.languageButton, R.id.visitAsGuest, R.id.walkthroughLoginButton, R.id.walkthroughRegisterButton, R.id.walkthroughReEnrollButton, R.id.walkthroughSkipButton)
        // All six walkthrough buttons are visible on the first slide.
        assertTrue(ids.all { screen.findViewById<View>(it).visibility == View.VISIBLE })

        screen.findViewById<View>(R.id.walkthroughSkipButton).performClick()
        // The skip button jumps to page index 2.
        assertEquals(2, screen.findViewById<WrapContentHeightViewPager>(R.id.walkthroughViewPager).currentItem)

        screen.findViewById<View>(R.id.visitAsGuest).performClick()
        awaitMain { !core.userUseCase.isLoggedIn() }
        // Entering as a guest logs out the member logged in above, with exactly one logout call.
        assertEquals(1, core.server.calls("me/logout"))
    }

    @Test
    fun theSrbResetRefusesAMalformedAddressAndSendsTheLinkForAValidOne() {
        val screen = show(R.layout.screen_reset_password_srb)
        val mail = screen.findViewById<EkoEditText>(R.id.reset_password_mail)
        val send = screen.findViewById<View>(R.id.passwordRecovery)
        // The address has no top-level domain. The button still becomes enabled, and the refusal
        // comes only on sending.
        mail.editText.setText("ana@example")
        awaitMain { send.isEnabled }
        send.performClick()
        awaitMain { mail.state == EkoEditText.ViewState.ERROR }
        // The malformed address sends no reset request.
        assertEquals(0, core.server.calls("password-reset"))

        mail.editText.setText("ana@example.com")
        send.performClick()
        awaitMain { core.server.calls("password-reset") == 1 }
    }

    @Test
    @Config(application = com.talronor.clm.mobile.eko.EkoApplication::class)
    fun ekoResetsThePasswordByMobileOnceConfirmedAndTheCodeIsEntered() {
        val screen = show(R.layout.screen_reset_password_eko)
        val password = screen.findViewById<EkoEditText>(R.id.passwordEkoEditText)
        val confirm = screen.findViewById<EkoEditText>(R.id.confirmPasswordEditText)
        val send = screen.findViewById<CLMButton>(R.id.passwordRecovery)
        val events = ArrayList<Any>()
        // The view model comes from the shown fragment's store, so it is the same instance the
        // screen uses. observeForever gathers its events without a lifecycle owner.
        ViewModelProvider(activity.supportFragmentManager.fragments.last())[EkoResetPasswordViewModel::class.java].eventLiveData.observeForever { events += it }
        screen.findViewById<EkoEditText>(R.id.reset_password_mobile).editText.setText("0641234567")
        password.editText.setText("Newpass123")
        // A confirmation that differs from the password puts the confirm field into error and
        // keeps the send button disabled.
        confirm.editText.setText("Newpass124")
        awaitMain { confirm.state == EkoEditText.ViewState.ERROR }
        assertFalse(send.isEnabled)

        confirm.editText.setText("Newpass123")
        awaitMain { send.isEnabled }
        send.performClick()
        // the code screen waits once the refusal has reached the app
        awaitMain { core.server.lastOtpCode() != null && events.any { it is HideProgressResult } }
        // The OTP screen is added on top instead of replacing, so the reset fragment stays in the
        // fragment manager.
        val otp = show(R.layout.screen_otp, OtpPresenterContract.OTP_INPUT_OPTIONS(), replace = false)
        otp.findViewById<EditText>(R.id.otpCode).setText(core.server.lastOtpCode())
        otp.findViewById<View>(R.id.otpConfirm).performClick()
        // Two password-change calls reach the server: the refused one and the one carrying the
        // code.
        awaitMain { core.server.calls("password-change-by-otp") == 2 }
        // blockingAwait throws if the new password was not set, which fails the test.
        core.userUseCase.login("0641234567", "Newpass123").blockingAwait()
    }

    @Test
    fun changePasswordRefusesTheCurrentOneAndAWeakOneAndSetsAValidOne() {
        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val screen = show(R.layout.screen_change_password_eko)
        // fragments[0] is the change-password fragment, the only one shown.
        val viewModel = ViewModelProvider(activity.supportFragmentManager.fragments[0])[ChangePasswordViewModelImpl::class.java]
        // The policy list must have loaded its two rules before typing, or the checks could run
        // without them.
        awaitMain { viewModel.state.passwordPolicyList.size == 2 }
        val password = screen.findViewById<EkoEditText>(R.id.passwordEkoEditText)
        val button = screen.findViewById<CLMButton>(R.id.setPasswordButton)
        // Fills the current password, the new password and its confirmation, with the same value
        // in the last two.
        fun type(current: String, new: String) {
            screen.findViewById<EkoEditText>(R.id.currentPassword).editText.setText(current)
            password.editText.setText(new)
            screen.findViewById<EkoEditText>(R.id.confirmPasswordEditText).editText.setText(new)
        }
        type("Secret123!", "Secret123!")
        button.performClick()
        // A new password equal to the current one is refused after the click, and the new-password
        // field shows an error.
        awaitMain { password.state == EkoEditText.ViewState.ERROR }

        type("Secret123!", "weakpassword")
        // Checked right after typing, with no wait. A weak password keeps the button disabled.
        assertFalse(button.isEnabled)
        type("Secret123!", "Newpass123")
        button.performClick()
        awaitMain { viewModel.state.isSuccessChangePassword }
        core.userUseCase.login("ana@example.com", "Newpass123").blockingAwait()
    }

    @Test
    fun aGuestSeesThePlaceholderItsStateNames() {
        // The subtitle is null, so the screen hides that view (GONE), as the test checks below.
        val state = PlaceHolderGuestContract.PlaceHolderGuestViewState(
            R.string.labels_cma_core_quest_login, null, R.string.labels_cma_core_quest_login_description, R.drawable.empty_state_search)
        val screen = show(R.layout.screen_placeholder_guest, state)
        awaitMain { screen.findViewById<CLMLabel>(R.id.placeholderGuestTitle).text.toString() == "Log in" }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.placeholderGuestSubtitle).visibility)
        // A guest can act on the placeholder, because its login button has a click listener.
        assertTrue(screen.findViewById<View>(R.id.placeholderGuestLogin).hasOnClickListeners())
    }

    private fun show(layout: Int, argument: Serializable? = null, replace: Boolean = true): View {
        // The argument is passed to the fragment, so screens such as OTP or the placeholder
        // receive their options or state.
        val fragment = BaseFragment.newInstanceForTab(layout, argument)
        activity.supportFragmentManager.beginTransaction().apply {
            if (replace) replace(R.id.mainRoot, fragment) else add(R.id.mainRoot, fragment)
        }.commitNow()
        shadowOf(Looper.getMainLooper()).idle() // a language set at start makes the fragment build its view anew
        // requireView throws if the fragment has no view, so a failed show stops the test here.
        return fragment.requireView()
    }
}
