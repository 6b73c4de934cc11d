package com.talronor.clm.mobile.eko.member

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talronor.clm.mobile.eko.CUSTOMER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.CUSTOMER_PREFERENCES_SCREEN
import com.talronor.clm.mobile.eko.EDIT_CUSTOMER_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.OTP_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.SETTINGS_SCREEN
import com.talronor.clm.mobile.eko.TIERS_SCREEN
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.enrollment.EkoCityDialog
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoSwitch
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The MEMBER jobs from the eko program's start, as the seeded Ana. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class MemberJobsTest {
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    // M1
    @Test
    fun myAccountShowsTheMembersProfile() {
        openMyAccount()
        awaitMain { program.texts().containsAll(listOf("Mrs", "Ana Petrović", "Beograd", "01.05.1990", "My preferences")) }
    }

    // M3
    @Test
    fun aCityPickedInTheDialogIsSavedAsItsCode() {
        openMyAccount()
        program.tapText(string(R.string.labels_my_account_city))
        program.awaitPanel<EkoCityDialog>()
        program.find<EkoEditText>(R.id.dialogSearchEditText).editText.setText("No")
        program.tapText("Novi Sad")
        program.find<View>(R.id.doneButton).performClick()
        awaitMain { program.customer().address?.city == "NS" }
    }

    // M4
    @Test
    fun aFullNameEditedAndSentIsSaved() {
        openMyAccount()
        program.tapText(string(R.string.labels_my_account_full_name))
        program.await(EDIT_CUSTOMER_SCREEN)
        val content = program.view<android.view.ViewGroup>(R.id.contentLayout)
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
        awaitMain { marketing.isChecked }
        marketing.isChecked = false
        awaitMain { (program.customer().permissions as EkoPermissions).let { !it.viber && !it.sms && !it.email } }
    }

    // M10
    @Test
    fun closingTheAccountAfterTheSmsCodeRequestsTheClosure() {
        openSettings()
        program.tap(R.id.closeAccount)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        program.await(OTP_SCREEN)
        awaitMain { program.server.lastOtpCode() != null }
        program.view<EditText>(R.id.otpCode).setText(program.server.lastOtpCode()) // AUTO: the code typed is sent at once
        awaitMain { program.customer().closureRequested }
    }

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

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

}
