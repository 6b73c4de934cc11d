package com.talronor.clm.mobile.eko.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.srb.login.EkoSrbLoginScreen
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.walkthrough.util.WrapContentHeightViewPager
import com.talronor.clm.mobileapp.walkthrough.view.ChangeLanguageSuccessResult
import com.talronor.clm.mobileapp.walkthrough.view.RemoveUserDataForGuestSuccessResult
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract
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

/** The sign-in jobs against the stand-in server, in the app's own container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.eko.srb.EkoSrbApplication::class)
class SignInTest {

    /** The close-account call, which the server protects with a one-time code. */
    interface ClosureApi {
        @POST("me/delayedClosure")
        fun closeAccount(@Header("Authorization") token: String, @Body body: Map<String, String>): Completable
    }

    private lateinit var core: StandInCore
    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).also {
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
        core = StandInCore()
        // main-thread work runs on the main looper, as in the app (events posted there one by one)
        RxAndroidPlugins.reset()
    }

    @After
    fun tearDown() = core.close()

    @Test
    fun theLoginScreenLogsInWithTheRightPasswordOnly() {
        val screen = show(R.layout.screen_login_srb) as EkoSrbLoginScreen
        val mail = screen.findViewById<EkoEditText>(R.id.mail)
        val password = screen.findViewById<EkoEditText>(R.id.password)
        val login = screen.findViewById<CLMButton>(R.id.login)

        mail.editText.setText("ana@example.com")
        awaitMain { true }
        assertFalse(login.isEnabled)

        password.editText.setText("Wrong123!")
        awaitMain { login.isEnabled }
        login.performClick()
        awaitMain { mail.state == EkoEditText.ViewState.ERROR }
        assertEquals(EkoEditText.ViewState.ERROR, password.state)
        assertFalse(core.userUseCase.isLoggedIn())

        password.editText.setText("Secret123!")
        login.performClick()
        awaitMain { core.userUseCase.isLoggedIn() }
    }

    @Test
    fun theOtpScreenRefusesAWrongCodeAndLetsTheCallThroughWithTheRightOne() {
        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val api = core.retrofit.create(ClosureApi::class.java)
        val closeAccount = core.tokens.getToken().flatMapCompletable { api.closeAccount(it.token, mapOf("reason" to "-")) }
        val options = OtpPresenterContract.OTP_INPUT_OPTIONS(title = R.string.labels_reset_password_title, phone = "0******67")
        val events = core.kodein.instance<OtpContract.OtpUseCase>().handleOtp(closeAccount, options).test()
        events.awaitCount(1)

        val screen = show(R.layout.screen_otp, options)
        assertEquals("Reset the password", screen.findViewById<CLMLabel>(R.id.otpTitle).text.toString())
        assertEquals("Sent to 0******67", screen.findViewById<CLMLabel>(R.id.otpPhone).text.toString())
        val code = screen.findViewById<EditText>(R.id.otpCode)
        val confirm = screen.findViewById<View>(R.id.otpConfirm)
        code.setText(if (core.server.lastOtpCode() == "000000") "000001" else "000000")
        confirm.performClick()
        awaitMain { screen.findViewById<View>(R.id.otpWrongCode).visibility == View.VISIBLE }
        assertFalse(events.awaitTerminalEvent(200, TimeUnit.MILLISECONDS))

        code.setText(core.server.lastOtpCode())
        confirm.performClick()
        awaitMain { events.isTerminated }
        events.assertComplete()
        assertEquals(2, core.server.calls("me/delayedClosure"))
    }

    @Test
    fun theWalkthroughSkipsToItsLastSlideAndLetsAGuestInWithoutTheMembersData() {
        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val screen = show(R.layout.screen_walkthrough_srb)
        val ids = listOf(R.id.languageButton, R.id.visitAsGuest, R.id.walkthroughLoginButton, R.id.walkthroughRegisterButton, R.id.walkthroughReEnrollButton, R.id.walkthroughSkipButton)
        assertTrue(ids.all { screen.findViewById<View>(it).visibility == View.VISIBLE })

        screen.findViewById<View>(R.id.walkthroughSkipButton).performClick()
        assertEquals(2, screen.findViewById<WrapContentHeightViewPager>(R.id.walkthroughViewPager).currentItem)

        screen.findViewById<View>(R.id.visitAsGuest).performClick()
        awaitMain { !core.userUseCase.isLoggedIn() }
        assertEquals(1, core.server.calls("me/logout"))
    }

    @Test
    fun theWalkthroughOffersTheServersLanguagesSwitchesThemAndWipesAMemberForAGuest() {
        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val viewModel = core.kodein.with(fragment).instance<WalkthroughContract.WalkthroughViewModel>()
        val events = ArrayList<Any>()
        viewModel.eventLiveData.observeForever { events += it }
        awaitMain { viewModel.getState().languageList.size == 2 }
        assertEquals(listOf("sr", "en"), viewModel.getState().languageList.map { it.code })

        viewModel.setSelectedLang(viewModel.getState().languageList[1])
        awaitMain { events.any { it is ChangeLanguageSuccessResult } }
        assertEquals("en", (events.first { it is ChangeLanguageSuccessResult } as ChangeLanguageSuccessResult).languageDictCode)
        assertEquals("en", viewModel.getState().selectedLanguageCode)

        viewModel.removeUserDataForGuest()
        awaitMain { events.any { it is RemoveUserDataForGuestSuccessResult } }
        assertFalse(core.userUseCase.isLoggedIn())
    }

    private fun show(layout: Int, argument: Serializable? = null): View {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainRoot, BaseFragment.newInstanceForTab(layout, argument)).commitNow()
        return activity.findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
    }

    /** Runs the main looper's posted work until the condition holds (the server answers on other threads). */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
