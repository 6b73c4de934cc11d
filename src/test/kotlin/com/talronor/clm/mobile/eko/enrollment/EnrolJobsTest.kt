/*
 * Drives the eko program from its start through the enrolment screen as a user would, with
 * EnrolForm finding fields by record id, filling them and pressing the step buttons. Each test
 * builds its path from toPersonalData and personalData, then checks where the flow ends: on the
 * dashboard after the code, with one server check of the mobile, with a city picked from a
 * filtered dialog, with a switch ticked from its dialog, or with a scanned value in the card
 * field. The program is made per test instance and stopped after each test.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talronor.clm.mobile.eko.DASHBOARD_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.ENROLL_SCREEN
import com.talronor.clm.mobile.eko.OTP_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.SCANNER_SCREEN
import com.talronor.clm.mobile.eko.login.enterCode
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.scanner.EkoScannerScreen
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ENROL jobs of the eko program (its 4-page form, the phone check, city, consents, scanner) from its start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class EnrolJobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own program, which tearDown
     * stops.
     */
    private val program = ProgramStart.eko()
    private val form = EnrolForm(program)

    @After fun tearDown() = program.stop()

    /**
     * Passes all four pages and ticks both consent switches before enrolling, then confirms the
     * code on the OTP screen before the dashboard can show.
     */
    @Test fun e1AnEkoEnrolmentEndsOnTheDashboardLoggedIn() {
        toPersonalData()
        personalData()
        form.type("password", "Secret123!")
        form.next()
        form.switch("termsAndConditions").isChecked = true
        form.switch("enroll_step5_eko_switch_pp").isChecked = true
        form.next(EnrollContract.BUTTON_ENROLL_ID)
        program.enterCode(OTP_SCREEN)
        program.await(DASHBOARD_SCREEN)
    }

    @Test fun e4AFreeMobileIsCheckedByTheServerBeforeThePersonalData() {
        toPersonalData()
        // Exactly one call is expected, because toPersonalData only returns once step 1 shows, so
        // the mobile was checked before page 2.
        assertEquals(1, program.server.calls("pre-enrollment-validation"))
    }

    @Test fun e5TheCityDialogListsTheServersCitiesByTheirFirstLetters() {
        toPersonalData()
        form.field("city").performClick()
        val cities = program.dialog("citiesDialog")
        cities.findViewById<EkoEditText>(R.id.dialogSearchEditText).editText.setText("B")
        val list = cities.findViewById<EkoListView>(R.id.list).recyclerView
        // The filter text B is expected to leave two rows; the first one is picked, and Done
        // stores its code on the city field.
        awaitMain { list.childCount == 2 }
        list.getChildAt(0).performClick()
        cities.findViewById<View>(R.id.doneButton).performClick()
        assertEquals("BG", (form.field("city") as CLMSpinnerView).selectedItemCode)
    }

    @Test fun e6AcceptingTheTermsInTheirDialogTicksTheirSwitch() {
        toPersonalData()
        personalData()
        form.type("password", "Secret123!")
        form.next()
        form.field("enroll_step5_eko_tc_title").performClick()
        program.dialog("tcD").findViewById<View>(R.id.profilingAcceptButton).performClick()
        assertTrue(form.switch("termsAndConditions").isChecked)
    }

    @Test fun e7TheScannedCardFillsTheCardNumber() {
        program.launch()
        program.tap(R.id.walkthroughRegisterButton)
        // The scan icon is found by the shape of the view tree rather than by id; !! fails the
        // test if the field shows no such icon.
        icon(form.field("identifierNo"))!!.performClick()
        program.await(SCANNER_SCREEN)
        (program.shown() as EkoScannerScreen).onCodeScanned("9900123456789")
        program.await(ENROLL_SCREEN)
        // The field is polled until it holds the scanned digits, since the value arrives after the
        // enrolment screen is shown again.
        awaitMain { (form.field("identifierNo") as EkoEditText).editText.text.toString() == "9900123456789" }
    }

    /** From the walkthrough's Register through the checked mobile to page 2. */
    private fun toPersonalData() {
        program.launch()
        program.tap(R.id.walkthroughRegisterButton)
        form.type("mobile", "0649999999")
        form.next()
        // Step 0 is the mobile page, so reaching step 1 means the mobile passed both the screen's
        // check and the server's.
        awaitMain { form.screen().getCurrentStep() == 1 }
    }

    private fun personalData() {
        form.type("firstName", "Ana"); form.type("lastName", "Test")
        // birth(1990) gives an adult date, and the city code BG is the same one e5 expects from
        // the dialog.
        form.pick("birthDate", form.birth(1990), "1990"); form.pick("city", "BG", "Beograd")
        form.next()
    }

    /** The field's scan icon. */
    private fun icon(view: View): View? = when {
        // Depth-first, and the view itself is tested before its children. For a field holding
        // [EditText, ImageView (gone), ImageView (visible, clickable)], the first two give null
        // and the third is returned. An ImageView is not a ViewGroup, so a hidden one ends its
        // branch.
        view is ImageView && view.visibility == View.VISIBLE && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { icon(view.getChildAt(it)) }
        else -> null
    }
}

/** The enrolment screen's fields (by record id) as a user fills them, in either program. */
internal class EnrolForm(private val program: ProgramStart) {
    /**
     * The cast throws ClassCastException while another screen is shown, so callers wait first, as
     * field does.
     */
    fun screen() = program.shown() as EkoEnrollScreen

    fun field(id: String): View {
        // The safe cast keeps the wait polling while another screen, such as the scanner, is still
        // shown.
        awaitMain { (program.shown() as? EkoEnrollScreen)?.getViewById(id) != null }
        return screen().getViewById(id)!!
    }

    fun switch(id: String) = field(id) as CLMSwitch
    fun type(id: String, text: String) = (field(id) as EkoEditText).editText.setText(text)
    fun pick(id: String, code: String, name: String) = (field(id) as CLMSpinnerView).onItemSelected(code, name, null)
    /**
     * Calendar months start at 0, so month 4 is May. birth(1990) is the millis of 1 May 1990 at
     * midnight in the default time zone, as a decimal string, which is the code the birth date
     * spinner is given.
     */
    fun birth(year: Int) = Calendar.getInstance().apply { clear(); set(year, 4, 1) }.timeInMillis.toString()

    fun next(id: String = EnrollContract.BUTTON_NEXT_ID) {
        field(id).performClick()
        // The condition always holds, so this wait ends at its first check.
        awaitMain { true }
    }
}
