/*
 * Walks the srb enrolment form through EnrolForm, starting from the walkthrough's register or
 * re-enrol button, filling each page by field key and moving on with next. Both jobs share the
 * later pages through finish, which ticks the terms, enrols, enters the code on the OTP screen and
 * waits for the dashboard.
 */
package com.talronor.clm.mobile.eko.srb.enrollment

import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.enrollment.EnrolForm
import com.talronor.clm.mobile.eko.login.enterCode
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.DASHBOARD_SCREEN
import com.talronor.clm.mobile.eko.srb.OTP_SCREEN
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The srb enrolment (5 pages) and re-enrolment of a card holder from the srb program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbEnrolJobsTest {
    private val program = ProgramStart.srb()
    /**
     * Bound to the same program, so its field lookups read that program's current screen.
     */
    private val form = EnrolForm(program)

    @After fun tearDown() = program.stop()

    @Test fun e2AnSrbEnrolmentEndsOnTheDashboardLoggedIn() {
        program.launch()
        program.tap(R.id.walkthroughRegisterButton)
        form.type("mobile", "0649999999")
        form.next()
        // Waiting for step 1 confirms that the mobile page was accepted before the personal data
        // is typed.
        awaitMain { form.screen().getCurrentStep() == 1 }
        form.type("firstName", "Mila"); form.type("lastName", "Test"); form.pick("birthDate", form.birth(1990), "1990")
        form.next()
        finish()
    }

    @Test fun e3ACardHolderReEnrolsAndEndsOnTheDashboardLoggedIn() {
        program.launch()
        program.tap(R.id.walkthroughReEnrollButton)
        // Re-enrolment asks for the identifier number together with the mobile on its first page.
        form.type("mobile", "0641230000"); form.type("identifierNo", "9900123456789")
        form.next()
        form.type("firstName", "Mila"); form.type("lastName", "Test"); form.pick("birthDate", form.birth(1990), "1990")
        form.next()
        finish()
    }

    /** Pages 3 to 5: e-mail and password, the codes, the terms; then the code sent. */
    private fun finish() {
        form.type("email", "mila@example.com"); form.type("password", "Secret123!")
        // The first next leaves the e-mail page, and the second passes the codes page without
        // input.
        form.next(); form.next()
        (form.field("termsAndConditions") as CLMCheckBox).checkbox.isChecked = true
        // The last page is submitted through BUTTON_ENROLL_ID rather than the default next button,
        // after the terms box has been ticked.
        form.next(EnrollContract.BUTTON_ENROLL_ID)
        program.enterCode(OTP_SCREEN)
        program.await(DASHBOARD_SCREEN)
    }
}
