/*
 * Drives the srb program from its start as a logged-in member through My account and Settings. It
 * checks the profile's texts, the biometric switch's stored preference and the marketing
 * checkbox's effect on the customer's channels. Each test launches the program, taps slot 4 and
 * then a row (0 for the profile, 1 for settings), and waits for the named screen before touching
 * its views. The program is stopped after each test.
 */
package com.talronor.clm.mobile.eko.member

import android.view.View
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.CUSTOMER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.SETTINGS_SCREEN
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobile.eko.util.component.EkoCheckBox
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricContract
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The MEMBER jobs whose srb path differs, from the srb program's start, as the seeded Ana. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class MemberSrbJobsTest {
    /**
     * JUnit builds a new instance of the class for every test method, so each test gets its own
     * program and none of its state carries over.
     */
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    // M2 (its logout is SrbStartTest's)
    @Test
    fun srbMyAccountShowsTheProfileWithTheGender() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(0)
        program.await(CUSTOMER_DETAILS_SCREEN)
        awaitMain { program.texts().containsAll(listOf("Ana Petrović", "Beograd", "01.05.1990", "Female")) }
    }

    // M13 (issue 32): srb's My account offers the fingerprint login's switch (a fingerprint is enrolled), which keeps its state
    @Test
    fun srbMyAccountOffersTheBiometricSwitch() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(0)
        program.await(CUSTOMER_DETAILS_SCREEN)
        // Scrolls to position 3 so the row carrying the biometric label is bound to a view before
        // it is looked up by that label and its switch is clicked.
        program.view<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(3)
        program.row(program.activity.getString(R.string.labels_my_account_login_biometric)).findViewById<View>(R.id.itemMyAccountSwitch).performClick()
        // The tap is judged by the local preference read from the container, not by the switch's
        // look, so the wait ends only once the string "true" has been saved under the biometric
        // permission key.
        awaitMain { program.kodein.instance<ParametersContract.ParametersUseCase>().getLocalPreference(BiometricContract.USER_BIOMETRIC_PERMISSION) == "true" }
    }

    // M8
    @Test
    fun marketingUntickedInSrbSettingsWithdrawsItsChannels() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(1)
        program.await(SETTINGS_SCREEN)
        // Waits until the box shows ticked and no progress dialog is still showing, since a tap
        // made while the modal dialog is up would not reach the box.
        val marketing = program.view<EkoCheckBox>(R.id.marketingInformationCheckBox).checkbox
        // As a user can: after the opening's consent sends, whose progress dialog is modal
        awaitMain { marketing.isChecked && ShadowDialog.getLatestDialog()?.isShowing != true }
        // Unticking marketing is expected to turn off every channel flag checked below.
        marketing.performClick()
        // permissions is cast to EkoPermissions to reach the channel flags; the wait ends only
        // when all four are false.
        awaitMain { (program.customer().permissions as EkoPermissions).let { !it.viber && !it.sms && !it.email && !it.push } }
    }

}
