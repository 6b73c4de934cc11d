/*
 * Runs member account journeys through the whole eko program started by ProgramStart as the seeded
 * logged-in member. Most tests check the outcome where it is stored, either the server's customer
 * record through customer() or a local preference, rather than only on screen. Tests reach My
 * account or Settings with openMyAccount or openSettings, act on the screen, then poll with
 * awaitMain until the stored value changes. The language test instead steps the main looper one
 * task at a time with stepUntil. The program is stopped after every test.
 */
package com.talronor.clm.mobile.eko.member

import android.app.AlertDialog
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.CUSTOMER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.CUSTOMER_PREFERENCES_SCREEN
import com.talronor.clm.mobile.eko.EDIT_CUSTOMER_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.FAMILY_LEAVE_MEMBER_SCREEN
import com.talronor.clm.mobile.eko.FAMILY_LIST_SCREEN
import com.talronor.clm.mobile.eko.FAMILY_MEMBER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.OTP_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.REQUEST_IDENTIFIER_SCREEN
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.SETTINGS_SCREEN
import com.talronor.clm.mobile.eko.TIERS_SCREEN
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.enrollment.EkoCityDialog
import com.talronor.clm.mobile.eko.household.leaveFamily
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoSwitch
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricContract
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/** The MEMBER jobs from the eko program's start, as the seeded Ana. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class MemberJobsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh program.
     */
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    // M1
    @Test
    fun myAccountShowsTheMembersProfile() {
        openMyAccount()
        // containsAll ignores order; awaitMain repeats until the profile has loaded.
        awaitMain { program.texts().containsAll(listOf("Mrs", "Ana Petrović", "Beograd", "01.05.1990", "My preferences")) }
    }

    // M3
    @Test
    fun aCityPickedInTheDialogIsSavedAsItsCode() {
        openMyAccount()
        program.tapText(string(R.string.labels_my_account_city))
        program.panel<EkoCityDialog>()
        // Typing "No" filters the city list so the wanted city has a row that can be tapped.
        program.find<EkoEditText>(R.id.dialogSearchEditText).editText.setText("No")
        program.tapText("Novi Sad")
        program.find<View>(R.id.doneButton).performClick()
        // The server keeps the city's code, "NS", not the name tapped.
        awaitMain { program.customer().address?.city == "NS" }
    }

    // M4
    @Test
    fun aFullNameEditedAndSentIsSaved() {
        openMyAccount()
        program.tapText(string(R.string.labels_my_account_full_name))
        program.await(EDIT_CUSTOMER_SCREEN)
        val content = program.view<android.view.ViewGroup>(R.id.contentLayout)
        // The form is built after loading; the first child is the name field and the third is the
        // send control.
        awaitMain { content.childCount == 3 }
        (content.getChildAt(0) as EkoEditText).editText.setText("Ana Marija")
        content.getChildAt(2).performClick()
        awaitMain { program.customer().firstName == "Ana Marija" }
    }

    // M5
    @Test
    fun preferencesFromMyAccountShowTheAttributes() {
        openMyAccount()
        program.tapText("My preferences")
        program.await(CUSTOMER_PREFERENCES_SCREEN)
        awaitMain { "Diesel" in program.texts() }
    }

    // M6
    @Test
    fun theStatusButtonOfMoreShowsTheMembersTierAndProgress() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tap(R.id.headerMoreActionButton)
        program.await(TIERS_SCREEN)
        awaitMain { program.view<TextView>(R.id.myStatus).text.toString() == "Premium" }
        assertEquals(1200, program.view<CLMProgressBar>(R.id.progressTracker).progress)
    }

    // M7
    @Test
    fun marketingTurnedOffInSettingsWithdrawsItsChannels() {
        openSettings()
        val marketing = program.view<EkoSwitch>(R.id.marketingInformationSwitch)
        // As a user can: after the opening's consent sends, whose progress dialog is modal
        awaitMain { marketing.isChecked && ShadowDialog.getLatestDialog()?.isShowing != true }
        marketing.isChecked = false
        // Turning marketing off must withdraw all three channels on the server, not just one.
        awaitMain { (program.customer().permissions as EkoPermissions).let { !it.viber && !it.sms && !it.email } }
    }

    // M10
    @Test
    fun closingTheAccountAfterTheSmsCodeRequestsTheClosure() {
        openSettings()
        program.tap(R.id.closeAccount)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        program.await(OTP_SCREEN)
        // Waits until the server has issued a code, so there is a code to type.
        awaitMain { program.server.lastOtpCode() != null }
        program.view<EditText>(R.id.otpCode).setText(program.server.lastOtpCode()) // AUTO: the code typed is sent at once
        // Passes only once the server records the closure request.
        awaitMain { program.customer().closureRequested }
    }

    // M9. W9's restart ends the process (exitProcess): the main looper runs one task at a time until the row shows the choice (the
    // device language is then applied, the member's is sent next), and the app is left (stopped), so the restart never reaches the screen
    @Test
    fun aLanguageChosenInSettingsBecomesTheMembersLanguage() {
        openSettings()
        program.tap(R.id.language)
        val dialog = program.dialog("LanguageCLMDialog")
        val list = dialog.findViewById<EkoListView>(R.id.list).recyclerView
        awaitMain { list.childCount == 2 }
        // The row without a check mark is the language not currently in use.
        val other = (0..1).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.itemDictionaryCheck).visibility != View.VISIBLE }
        val name = other.findViewById<TextView>(R.id.itemDictionaryName).text.toString()
        val shown = program.view<TextView>(R.id.itemSettingsValue)
        other.performClick()
        dialog.findViewById<View>(R.id.doneButton).performClick()
        // Stops at the first task after which the row shows the new name, before the restart's
        // tasks can run.
        stepUntil { shown.text.toString() == name }
        program.controller.pause().stop()
        // With two languages, choosing "English" is expected to send "en" and any other choice
        // "sr".
        awaitMain { program.customer().language == if (name == "English") "en" else "sr" }
    }

    // M11
    @Test
    fun aLoyaltyCardAddedFromMyAccountIsAttachedAndShown() {
        openMyAccount()
        program.view<CLMListView>(R.id.myAccountList).recyclerView.scrollToPosition(1) // the card section is below the fold
        program.tapText(string(R.string.labels_my_account_loyalty_card_add))
        program.await(REQUEST_IDENTIFIER_SCREEN)
        program.type(R.id.identifierNo, "9900123456790")
        // The IME done action submits the card number; no button is pressed.
        program.view<EkoEditText>(R.id.identifierNo).editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        program.await(CUSTOMER_DETAILS_SCREEN)
        // The new card's number must appear in My account's texts.
        awaitMain { "9900123456790" in program.texts() }
    }

    // M13 (issue 32): the fingerprint login's switch, offered with a fingerprint enrolled, keeps its state; without one it is not offered
    @Test
    fun theBiometricSwitchShowsOnlyWithAFingerprintEnrolled() {
        openMyAccount()
        program.view<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(3)
        program.row(string(R.string.labels_my_account_login_biometric)).findViewById<View>(R.id.itemMyAccountSwitch).performClick()
        // The preference is stored as the string "true".
        awaitMain { program.kodein.instance<ParametersContract.ParametersUseCase>().getLocalPreference(BiometricContract.USER_BIOMETRIC_PERMISSION) == "true" }
        // From here the device reports that it cannot authenticate, as with no fingerprint
        // enrolled.
        Shadow.extract<ShadowBiometricManager>(program.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        program.back()
        // Leaving and reopening My account rebuilds its list under the new device state.
        program.tapRow(0)
        program.await(CUSTOMER_DETAILS_SCREEN)
        program.view<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(3)
        // Waits for a row near the biometric one first, so its absence below is not just an
        // unfinished load.
        awaitMain { string(R.string.labels_my_account_change_password) in program.texts() }
        assertFalse(string(R.string.labels_my_account_login_biometric) in program.texts())
    }

    // H8 (eko's family screens are the core's)
    @Test
    fun aMemberLeavesTheFamilyFromHerOwnDetails() =
        leaveFamily(program, R.id.memberDetailsLeave, FAMILY_LIST_SCREEN, FAMILY_MEMBER_DETAILS_SCREEN, FAMILY_LEAVE_MEMBER_SCREEN)

    private fun openMyAccount() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(0)
        program.await(CUSTOMER_DETAILS_SCREEN)
    }

    private fun openSettings() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(1)
        program.await(SETTINGS_SCREEN)
    }

    /** Runs the main looper's tasks one at a time until the condition holds (awaitMain runs them all). */
    private fun stepUntil(condition: () -> Boolean) {
        // A 30-second wall-clock deadline; the assertion fails the test once it has passed.
        val end = System.currentTimeMillis() + 30_000
        // The condition is checked before each task, so the loop stops at the first task after
        // which it holds.
        while (!condition()) { assertTrue(System.currentTimeMillis() < end); shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    /**
     * Resolves string resources so rows are found by the same text the app shows.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

}
