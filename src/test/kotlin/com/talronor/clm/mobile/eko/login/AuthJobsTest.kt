/*
 * Runs the sign-in flows through the full app with ProgramStart and its server: the walkthrough
 * language, guest to login, login from the walkthrough, login after the server expires refresh
 * tokens, the password reset by mobile with its code step, the password change, the reCAPTCHA
 * token and the fingerprint login. logIn types the member's credentials and waits for the button
 * to be enabled before tapping it. enterCode reads the last code the server sent and is shared
 * with other tests in the package.
 */
package com.talronor.clm.mobile.eko.login

import android.hardware.biometrics.BiometricPrompt
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.CHANGE_PASSWORD
import com.talronor.clm.mobile.eko.CONFIRMATION_RESET_PASSWORD_SCREEN
import com.talronor.clm.mobile.eko.CUSTOMER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.DASHBOARD_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.LOGIN_SCREEN
import com.talronor.clm.mobile.eko.MORE_MENU_SCREEN
import com.talronor.clm.mobile.eko.OTP_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.REFRESH_LOGIN_SCREEN
import com.talronor.clm.mobile.eko.RESET_PASSWORD_SCREEN
import com.talronor.clm.mobile.eko.captcha.ReCaptchaProvider
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The AUTH jobs (walkthrough, guest, login, refresh login, resets, change password, OTP, reCAPTCHA) from the eko program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class AuthJobsTest {
    private val program = ProgramStart.eko()
    /**
     * The server is the program's own, so a test can change it (expiring tokens) and read what it
     * received (codes, tokens).
     */
    private val server = program.server

    /**
     * Stops each test's program, because JUnit builds a new instance, and with it a new program,
     * for every test.
     */
    @After fun tearDown() = program.stop()

    @Test fun a1TheWalkthroughSwitchesToALanguageOfTheServersList() {
        program.launch()
        program.tap(R.id.languageButton)
        val dialog = program.dialog("LanguageCLMDialog")
        val list = dialog.findViewById<EkoListView>(R.id.list).recyclerView
        // The server's language list has two entries.
        awaitMain { list.childCount == 2 }
        // Picks the row whose check mark is hidden, which is the language not currently chosen.
        // first throws if both rows are checked.
        val other = list.getChildAt((0..1).first { list.getChildAt(it).findViewById<View>(R.id.itemDictionaryCheck).visibility != View.VISIBLE })
        // The expected button text comes from the row that was picked: "English" gives "EN", any
        // other name gives "SR".
        val code = if (other.findViewById<TextView>(R.id.itemDictionaryName).text.toString() == "English") "EN" else "SR"
        other.performClick()
        dialog.findViewById<View>(R.id.doneButton).performClick()
        // The safe calls keep the condition false, rather than throwing, while the button is not
        // yet in the activity.
        awaitMain { program.activity.findViewById<TextView>(R.id.languageButton)?.text?.toString() == code }
    }

    @Test fun a2AGuestOpensTheLoginFromTheMoreHeader() {
        program.launch()
        program.tap(R.id.visitAsGuest)
        program.await(DASHBOARD_SCREEN)
        // Slot 4 of the bottom bar leads to the More menu.
        program.tapSlot(4)
        program.await(MORE_MENU_SCREEN)
        program.tap(R.id.guestHeaderLoginButton)
        program.await(LOGIN_SCREEN)
    }

    @Test fun a3TheWalkthroughLoginLeadsAMemberToTheDashboard() {
        program.launch()
        program.tap(R.id.walkthroughLoginButton)
        program.await(LOGIN_SCREEN)
        logIn()
        program.await(DASHBOARD_SCREEN)
    }

    // A4: the start's root view model finds the refresh token expired (RootUseCase.updateToken) and asks for the login again
    @Test fun a4AnExpiredRefreshTokenAsksForTheLoginAgainWhichReturnsToTheDashboard() {
        // Logging in first leaves a refresh token stored. The server then expires it before the
        // next launch checks it.
        program.login()
        server.expireRefreshTokens()
        program.launch()
        program.await(REFRESH_LOGIN_SCREEN)
        logIn()
        program.await(DASHBOARD_SCREEN)
    }

    // A6, with its code step A8: the OTP screen the server's refusal opens, where the code sent lets the change through.
    @Test fun a6a8TheForgottenPasswordIsSetAgainByMobileOnceTheCodeIsEntered() {
        program.launch()
        program.tap(R.id.walkthroughLoginButton)
        program.tap(R.id.forgotPassword)
        program.await(RESET_PASSWORD_SCREEN)
        // The recovery button is enabled only once the mobile and both matching passwords are in,
        // which is why the test waits below before tapping.
        program.type(R.id.reset_password_mobile, "0641234567")
        program.type(R.id.passwordEkoEditText, "Newpass123")
        program.type(R.id.confirmPasswordEditText, "Newpass123")
        awaitMain { program.view<View>(R.id.passwordRecovery).isEnabled }
        program.tap(R.id.passwordRecovery)
        // The server refuses the first request and asks for a code, which opens the OTP screen.
        program.enterCode(OTP_SCREEN)
        program.await(CONFIRMATION_RESET_PASSWORD_SCREEN)
        // Logging in with the mobile and the new password shows that the change took effect.
        program.login("0641234567", "Newpass123")
    }

    @Test fun a7AMemberChangesThePasswordFromMyAccount() {
        program.launch(member = true)
        program.tapSlot(4)
        // The first row of the More menu opens the customer details.
        program.tapRow(0)
        program.await(CUSTOMER_DETAILS_SCREEN)
        // A RecyclerView lays out only the rows in view. Scrolling first makes the change-password
        // row exist before tapText looks for it.
        program.view<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(3)
        program.tapText(program.activity.getString(R.string.labels_my_account_change_password))
        program.await(CHANGE_PASSWORD)
        program.type(R.id.currentPassword, "Secret123!")
        program.type(R.id.passwordEkoEditText, "Newpass123")
        program.type(R.id.confirmPasswordEditText, "Newpass123")
        awaitMain { program.view<View>(R.id.setPasswordButton).isEnabled }
        program.tap(R.id.setPasswordButton)
        // The login is retried until it succeeds, because the change may not be applied yet when
        // the tap returns. runCatching turns a refused login into false.
        awaitMain { runCatching { program.login("ana@example.com", "Newpass123") }.isSuccess }
    }

    @Test fun a9OnceTheReCaptchaClientIsReadyTheLoginCarriesItsToken() {
        program.launch()
        val provider = program.kodein.instance<ReCaptchaProvider>()
        // Reads the provider's private field "initialized" by reflection to know when the client
        // is ready.
        val ready = provider.javaClass.getDeclaredField("initialized").apply { isAccessible = true }
        awaitMain { ready.getBoolean(provider) } // EkoActivity starts the client 3 s after its start
        program.tap(R.id.walkthroughLoginButton)
        logIn()
        program.await(DASHBOARD_SCREEN)
        // The server stored the token sent with the last login, so the login carried it.
        assertEquals("A test-token", server.lastLoginRecaptcha())
    }

    // A10 (issue 32): with a fingerprint enrolled and the switch on, a login with the password keeps it for the fingerprint
    // button, whose prompt logs Ana in after logout; a failed prompt leaves the login screen as it was.
    @Test fun a10TheFingerprintLogsInWithThePasswordKeptByTheLastLogin() {
        program.launch()
        // Turns on the user's biometric permission before any login, so the password login can
        // keep the password for the fingerprint.
        program.kodein.instance<ParametersContract.ParametersUseCase>().setLocalPreference(BiometricContract.USER_BIOMETRIC_PERMISSION, "true") {}
        program.tap(R.id.walkthroughLoginButton)
        logIn()
        // The first prompt comes after the password login. Answering it lets the login finish on
        // the dashboard.
        program.fingerprint()
        program.await(DASHBOARD_SCREEN)
        program.tapLogout()
        program.tap(R.id.walkthroughLoginButton)
        awaitMain { program.view<View>(R.id.biometric).isShown }
        // A snapshot of the screen's texts, compared after the failed prompt to show nothing
        // changed.
        val before = program.texts()
        program.tap(R.id.biometric)
        // A lockout error ends the prompt without a login.
        program.fingerprint(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT)
        assertEquals(LOGIN_SCREEN, program.current)
        assertEquals(before, program.texts())
        program.tap(R.id.biometric)
        program.fingerprint()
        program.await(DASHBOARD_SCREEN)
    }

    private fun logIn() {
        program.type(R.id.mail, "ana@example.com")
        program.type(R.id.password, "Secret123!")
        // The login button is enabled only after both fields are filled.
        awaitMain { program.view<View>(R.id.login).isEnabled }
        program.tap(R.id.login)
    }
}

/** Enters the code the server sent on the OTP screen once it shows, and confirms it. */
internal fun ProgramStart.enterCode(otpScreen: Any) {
    // Waits for the given OTP screen first, so the code field exists when it is filled.
    await(otpScreen)
    // Uses the code the server last sent, so the confirmation matches whatever code it chose.
    view<EditText>(R.id.otpCode).setText(server.lastOtpCode())
    tap(R.id.otpConfirm)
}

