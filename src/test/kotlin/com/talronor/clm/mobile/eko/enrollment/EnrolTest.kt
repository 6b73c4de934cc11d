/*
 * Builds the enrolment screen directly in a bare activity for the eko and srb applications, with
 * StandInCore supplying the container and the server whose call counts the tests read. open places
 * the screen's fragment in mainRoot and waits for its pages. The helpers then type, pick and press
 * buttons by record id, and viewModel reaches the screen's view model through the container scoped
 * to that fragment. Each test walks the pages, checking the step and the server counts after each
 * refused input, then confirms the sent code and waits for the view model to report completion.
 */
package com.talronor.clm.mobile.eko.enrollment

import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobileapp.member.MemberContract
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import io.reactivex.android.plugins.RxAndroidPlugins
import java.io.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import com.talronor.clm.mobile.eko.offer.awaitMain

/** Enrolment through the screen, in each program's own container, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class EnrolTest {

    /**
     * Rebuilt in setUp for each test and closed in tearDown.
     */
    private lateinit var core: StandInCore
    private lateinit var screen: EkoEnrollScreen
    /**
     * Lazy, so the activity is only built on first use inside a test, after setUp has cleared the
     * factory.
     */
    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set before create so views inflated later use it; mainRoot is the
            // container that open replaces.
            it.get().setTheme(R.style.CLMMobileTheme)
            it.create()
            it.get().setContentView(FrameLayout(it.get()).apply { id = R.id.mainRoot })
            it.start().resume().visible()
        }.get()
    }

    // ViewModelProviders keeps the first Application's factory for the whole run: each test has its own, the next finds it as it was.
    private val factory = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }
    private var factoryBefore: Any? = null

    @Before
    fun setUp() {
        // Saved so tearDown can put back whatever factory the run held before this test.
        factoryBefore = factory.get(null)
        factory.set(null, null)
        core = StandInCore()
        // Clears any scheduler hooks that earlier tests left on RxAndroidPlugins.
        RxAndroidPlugins.reset()
    }

    @After
    fun tearDown() {
        core.close()
        factory.set(null, factoryBefore)
    }

    @Test
    fun ekoEnrolsAMemberWhoIsThenLoggedIn() {
        open()
        // A two-digit mobile is refused on the screen: the field turns to ERROR and no server call
        // is made.
        type("mobile", "12")
        next()
        assertEquals(EkoEditText.ViewState.ERROR, (field("mobile") as EkoEditText).state)
        assertEquals(0, core.server.calls("pre-enrollment-validation"))
        type("mobile", "0641234567")
        next()
        // This mobile reaches the server but the step stays at 0, so the server refused it;
        // 0649999999 is accepted afterwards.
        awaitMain { core.server.calls("pre-enrollment-validation") == 1 }
        assertEquals(0, screen.getCurrentStep())
        type("mobile", "0649999999")
        next()
        awaitMain { screen.getCurrentStep() == 1 }

        type("firstName", "Ana"); type("lastName", "Test")
        // A 2015 birth date keeps the form on step 1, and changing it to 1990 lets it move on to
        // step 2.
        pick("birthDate", birth(2015), "2015")
        pick("city", "BG", "Beograd")
        next()
        assertEquals(1, screen.getCurrentStep())
        pick("birthDate", birth(1990), "1990")
        next()
        assertEquals(2, screen.getCurrentStep())
        type("password", "Secret123!")
        next()
        assertEquals(3, screen.getCurrentStep())

        // Ticking viber is expected to tick sms as well, while email stays unticked and disabled.
        switch("viber").isChecked = true
        assertTrue(switch("sms").isChecked)
        assertFalse(switch("email").isChecked || switch("email").isEnabled)
        switch("termsAndConditions").isChecked = true
        next(EnrollContract.BUTTON_ENROLL_ID)
        // With the terms ticked but the pp switch off, pressing enrol makes no enrollment call.
        assertEquals(0, core.server.calls("enrollment"))
        switch("enroll_step5_eko_switch_pp").isChecked = true
        next(EnrollContract.BUTTON_ENROLL_ID)
        confirmOtp()
        awaitMain { core.userUseCase.isLoggedIn() }
        awaitMain { viewModel().state.enrollCompleted }
    }

    @Test
    @Config(application = EkoSrbApplication::class)
    fun srbReEnrolsAnExistingCardWhoseNewAccountThenLogsIn() {
        // With the QUICK_ENROLL argument, the mobile and card number go together on the first
        // page, and no pre-enrollment check is made.
        open(CoreContract.REGISTER_INPUT(CoreContract.REGISTER_TYPE.QUICK_ENROLL, null))
        // The srb application shows five pages.
        assertEquals(5, screen.ekoAdapter.count)
        type("mobile", "0641230000"); type("identifierNo", "123")
        next()
        assertEquals(0, core.server.calls("pre-enrollment-validation"))
        type("firstName", "Mila"); type("lastName", "Test")
        pick("birthDate", birth(2010), "2010")
        // The adult box follows the birth date: it is unticked for 2010 and ticked for 1990.
        assertFalse((field("adult") as CLMCheckBox).checkbox.isChecked)
        pick("birthDate", birth(1990), "1990")
        assertTrue((field("adult") as CLMCheckBox).checkbox.isChecked)
        next()
        type("email", "mila@x"); type("password", "Secret123!")
        next()
        // The malformed email mila@x keeps the form on step 2 until it is corrected.
        assertEquals(2, screen.getCurrentStep())
        type("email", "mila@example.com")
        next(); next()
        (field("termsAndConditions") as CLMCheckBox).checkbox.isChecked = true
        next(EnrollContract.BUTTON_ENROLL_ID)
        // Card number 123 makes the single re-enrollment call end in enrollError.
        awaitMain { viewModel().state.enrollError }
        assertEquals(1, core.server.calls("re-enrollment"))

        screen.goBackOnError()
        type("identifierNo", "9900123456789")
        // After goBackOnError the card field is filled again; this next and three more reach the
        // page with the enrol button.
        next()
        repeat(3) { next() }
        next(EnrollContract.BUTTON_ENROLL_ID)
        confirmOtp()
        awaitMain { viewModel().state.enrollCompleted && core.userUseCase.isLoggedIn() }
    }

    @Test
    @Config(application = EkoSrbApplication::class)
    fun srbEnrolsAnAdultWithAPromoCodeWhoseConsentsTheServerKeeps() {
        open()
        assertEquals(5, screen.ekoAdapter.count)
        type("mobile", "0649999999")
        next()
        awaitMain { screen.getCurrentStep() == 1 }
        type("firstName", "Mila"); type("lastName", "Test")
        pick("gender", "F", "Female"); pick("city", "BG", "Beograd")
        pick("birthDate", birth(2010), "2010")
        next()
        assertEquals(1, screen.getCurrentStep())
        pick("birthDate", birth(1990), "1990")
        next()
        type("email", "mila@example.com"); type("password", "Secret123!")
        next()
        // The promotion code field starts empty.
        assertEquals("", (field("promotionCode") as EkoEditText).editText.text.toString())
        type("promotionCode", "WELCOME")
        next()
        (field("termsAndConditions") as CLMCheckBox).checkbox.isChecked = true
        (field("viber") as CLMCheckBox).checkbox.isChecked = true
        next(EnrollContract.BUTTON_ENROLL_ID)
        confirmOtp()
        awaitMain { viewModel().state.enrollCompleted && core.userUseCase.isLoggedIn() }

        val member = core.kodein.instance<MemberContract.MemberUseCase>()
        var consents: EkoPermissions? = null
        // updateCustomer(true) completes before getCustomerSingle runs, so the consents read are
        // those fetched after enrolment.
        member.updateCustomer(true).andThen(member.getCustomerSingle()).subscribe { it -> consents = it.permissions as EkoPermissions }
        awaitMain { consents != null }
        // The order is viber, adverts, email, sms, push, segmentation; only segmentation is
        // expected to be off.
        consents!!.run { assertEquals(listOf(true, true, true, true, true, false), listOf(viber, adverts, email, sms, push, segmentation)) }
    }

    /**
     * The argument reaches the screen through newInstanceForTab, and commitNow makes the screen a
     * child of mainRoot before the next line reads it.
     */
    private fun open(argument: Serializable? = null) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainRoot, BaseFragment.newInstanceForTab(R.layout.screen_enroll_eko, argument)).commitNow()
        screen = root().getChildAt(0) as EkoEnrollScreen
        // The helpers need the pages in place, so this waits until the adapter has at least one.
        awaitMain { screen.ekoAdapter.count > 0 }
    }

    /** Confirms the code the server sent, once the enrolment waits for it. */
    private fun confirmOtp() {
        // Waits for both a code recorded by the server and enrollStart being false, so the code is
        // only confirmed after enrolment has asked for it.
        awaitMain { core.server.lastOtpCode() != null && !viewModel().state.enrollStart }
        core.kodein.instance<OtpContract.OtpUseCase>().confirmOtp(core.server.lastOtpCode()).subscribe()
    }

    /**
     * Asks the container for the view model scoped to the attached BaseFragment; first throws if
     * no such fragment is attached.
     */
    private fun viewModel() = core.kodein.with(activity.supportFragmentManager.fragments.first { it is BaseFragment })
        .instance<EkoEnrollContract.EkoEnrollViewModel>()

    private fun root() = activity.findViewById<FrameLayout>(R.id.mainRoot)

    /**
     * Unlike EnrolForm.field, this does not wait; !! throws if the id is not on the screen.
     */
    private fun field(id: String) = screen.getViewById(id)!!
    private fun switch(id: String) = field(id) as CLMSwitch
    private fun type(id: String, text: String) = (field(id) as EkoEditText).editText.setText(text)
    private fun pick(id: String, code: String, name: String) = (field(id) as CLMSpinnerView).onItemSelected(code, name, null)
    private fun next(id: String = EnrollContract.BUTTON_NEXT_ID) {
        field(id).performClick()
        awaitMain { true }
    }

    /**
     * Gives the same date as EnrolForm.birth: 1 May of the year, as a millis string.
     */
    private fun birth(year: Int) = Calendar.getInstance().apply { clear(); set(year, 4, 1) }.timeInMillis.toString()
}
