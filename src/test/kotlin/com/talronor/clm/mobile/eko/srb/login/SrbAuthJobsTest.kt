/*
 * Drives the srb program's login, fingerprint login and password-reset flows end to end through
 * ProgramStart.srb(), tapping and typing into views by id and waiting on screen constants between
 * steps. Each test starts with launch() and the walkthrough's login button, so the login or reset
 * screen is always reached the same way. tearDown stops the program after every test, and JUnit
 * builds a new instance, and so a new program, for each test method.
 */
package com.talronor.clm.mobile.eko.srb.login

import android.view.View
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.CONFIRMATION_RESET_PASSWORD_SCREEN
import com.talronor.clm.mobile.eko.srb.DASHBOARD_SCREEN
import com.talronor.clm.mobile.eko.srb.LOGIN_SCREEN
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.RESET_PASSWORD_SCREEN
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobile.eko.srb.member.EkoLogoutConfirmationBottomPanel
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The AUTH jobs whose srb path differs (its login screen, the reset by e-mail link) from the srb program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbAuthJobsTest {
    private val program = ProgramStart.srb()

    @After fun tearDown() = program.stop()

    @Test fun a3TheWalkthroughLoginLeadsAMemberToTheDashboard() {
        program.launch()
        program.tap(R.id.walkthroughLoginButton)
        program.await(LOGIN_SCREEN)
        program.type(R.id.mail, "ana@example.com")
        program.type(R.id.password, "Secret123!")
        // The login button is only tapped once it reports enabled after both fields are typed;
        // without this wait the tap could land on a disabled button and DASHBOARD_SCREEN would
        // never come.
        awaitMain { program.view<View>(R.id.login).isEnabled }
        program.tap(R.id.login)
        program.await(DASHBOARD_SCREEN)
    }

    // A10 (issue 32): the srb login screen's fingerprint button, once a login with the password kept it with the switch on
    @Test fun a10TheFingerprintLogsInWithThePasswordKeptByTheLastLogin() {
        program.launch()
        // The biometric preference is set before the first login, so the password login that
        // follows runs with the switch on; the empty lambda discards the completion callback.
        program.kodein.instance<ParametersContract.ParametersUseCase>().setLocalPreference(BiometricContract.USER_BIOMETRIC_PERMISSION, "true") {}
        program.tap(R.id.walkthroughLoginButton)
        program.type(R.id.mail, "ana@example.com")
        program.type(R.id.password, "Secret123!")
        program.tap(R.id.login)
        // This fingerprint() answers the prompt raised during the password login; the one after
        // the biometric tap further down is the one that logs in.
        program.fingerprint()
        program.await(DASHBOARD_SCREEN)
        program.tapLogout()
        // Logout goes through the confirmation panel; clicking its Yes button returns to the
        // walkthrough, whose login button is tapped next.
        program.panel<EkoLogoutConfirmationBottomPanel>().findViewById<View>(R.id.logoutConfirmationYes).performClick()
        program.tap(R.id.walkthroughLoginButton)
        // The biometric button is tapped only once it is shown, which depends on the preference
        // and on the earlier login.
        awaitMain { program.view<View>(R.id.biometric).isShown }
        program.tap(R.id.biometric)
        program.fingerprint()
        program.await(DASHBOARD_SCREEN)
    }

    @Test fun a5AForgottenPasswordSendsTheLinkAndShowsTheConfirmation() {
        program.launch()
        program.tap(R.id.walkthroughLoginButton)
        program.tap(R.id.forgotPassword)
        program.await(RESET_PASSWORD_SCREEN)
        program.type(R.id.reset_password_mail, "ana@example.com")
        awaitMain { program.view<View>(R.id.passwordRecovery).isEnabled }
        program.tap(R.id.passwordRecovery)
        program.await(CONFIRMATION_RESET_PASSWORD_SCREEN)
        // Exactly one call checks that the recovery tap sent a single password-reset request.
        assertEquals(1, program.server.calls("password-reset"))
    }
}
