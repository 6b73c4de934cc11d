/*
 * Drives lottery details screens and their view models inside the application's injection
 * container against a StubServer, then checks both what is shown and how often the server was
 * called. Each test starts in details(). For a member, it logs in and waits until updateLotteries
 * has stored the lotteries, then swaps a details fragment into a bare activity through show().
 * Dialogs are looked up by fragment tag after pending transactions are flushed, so a panel the
 * screen has just opened is already visible to the assertions. View models built directly share
 * one ViewModelStore, keyed by lottery code. scratchRows is also used by LotteryJobsTest.
 */
package com.talronor.clm.mobile.eko.lottery

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.lottery.details.EkoLotteryDetailsScreen
import com.talronor.clm.mobile.eko.lottery.details.EkoLotteryDetailsViewModel
import com.talronor.clm.mobile.eko.lottery.details.won.EkoLotteryWonScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.components.CLMScratchView
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.presentation.coupon.CouponViewModel
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.time.Duration

/**
 * Lotteries inside EkoApplication's container against the stand-in server (seed-lottery.json): Ana holds
 * one ticket for "Wheel" (its pool: Coffee, then nothing), "Scratch" is paid with points (nothing, then a
 * car wash), "Lucky code" takes the code LUCKY-7 (Fuel 10 l), "Summer" the code SUMMER-2026 (drawn later).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class LotteriesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    /**
     * Holds the view models made by viewModel() and the coupon view model; clear() in tearDown
     * runs their onCleared before the server goes away.
     */
    private val store = ViewModelStore()
    private lateinit var server: StubServer
    /**
     * Lazy, so the activity is built on first use inside a test, after start() has run; the
     * navigator resolved here is discarded and only screenActivity()'s result is kept.
     */
    private val activity by lazy {
        kodein.instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
        screenActivity()
    }

    @Before
    fun start() {
        // Starts the server, sets the server URL property and empties Realm before any screen or
        // use case touches the data.
        server = startStandIn(kodein)
    }

    @After
    fun tearDown() {
        // View models are cleared first, while the server they may still talk to is running.
        store.clear()
        stopStandIn(server)
    }

    @Test
    fun theWheelDrawsTheMembersPrizeWhichMyCouponsThenList() {
        val screen = details("WHEEL")
        assertEquals("Wheel", screen.findViewById<TextView>(R.id.lotteryDetailsName).text.toString())
        screen.findViewById<View>(R.id.lotteryDetailsMainButton).performClick()
        // awaitMain polls the main looper until the draw's answer has set lotteryJustWin.
        awaitMain { screen.presenter.viewModel.state.lotteryJustWin != null }
        assertEquals("Coffee", screen.presenter.viewModel.state.wonPrizeName)
        // Advances the main looper's clock by 30 seconds so delayed work posted after the draw
        // runs; after that no instant-win panel may remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertNull(dialog("EkoInstantWinBottomPanel"))
        // the one ticket is spent: the wheel refuses the next spin
        screen.presenter.joinToLottery(null)
        awaitMain { dialog("EkoErrorBottomPanel") != null }
        // Two register requests: one from the button click and one from the refused
        // joinToLottery(null).
        assertEquals(2, server.calls("me/lotteries/WHEEL/register-gamification"))

        // The won screen is shown directly with success data instead of being reached by
        // navigation.
        val won = show(R.layout.screen_lottery_won_eko, LotteryContract.LotterySuccessData("WHEEL", "Coffee", "COUPON")) as EkoLotteryWonScreen
        assertEquals("Coffee", won.findViewById<TextView>(R.id.lotteryWonDescription).text.toString())
        // A null argument is passed to the factory; the coupon view model fetches on its own, so
        // the won prize must appear among the member's coupons.
        val coupons = ViewModelProvider(store, ParametrizedViewModelFactory(app, null))[CouponViewModel::class.java]
        awaitMain { coupons.state.coupons.any { it.typeName == "Coffee" } }
    }

    @Test
    fun theScratchCardFinishesOnlyWhenSeventyPercentIsScratchedAndTheFingerLifts() {
        val screen = details("SCRATCH")
        screen.findViewById<View>(R.id.lotteryDetailsMainButton).performClick()
        awaitMain { dialog("EkoScratchBottomPanel") != null }
        // false rather than null: the draw has already been answered with no prize before any
        // scratching.
        assertEquals(false, screen.presenter.viewModel.state.lotteryJustWin)
        val card = dialog("EkoScratchBottomPanel")!!.requireView().findViewById<CLMScratchView>(R.id.scratchView)
        // Three rows are 30 of the 100 cells, below the 70% threshold, so the panel stays added
        // even though the finger has lifted.
        scratchRows(card, 3)
        assertTrue(dialog("EkoScratchBottomPanel")!!.isAdded)
        // Rows 0 to 2 are scratched again and rows 3 to 6 are new, so 70 of 100 cells are covered.
        // The lift then closes the panel.
        scratchRows(card, 7)
        assertNull(dialog("EkoScratchBottomPanel"))
    }

    @Test
    fun codesAreCheckedByTheServerAndAnInstantWinShowsItsRefusal() {
        val screen = details("LUCKY")
        // the wheel registers without a code: refused, the wheel closes, the panel shows the server's message
        screen.presenter.joinToLottery(null)
        awaitMain { dialog("EkoErrorBottomPanel") != null }
        assertNull(dialog("EkoInstantWinBottomPanel"))
        assertEquals("The coupon code is not valid",
            dialog("EkoErrorBottomPanel")!!.requireView().findViewById<TextView>(R.id.errorPanelMessage).text.toString())

        // A separate view model from the screen's, stored under the key "LUCKY", so its events are
        // not mixed with the screen's.
        val lucky = viewModel("LUCKY")
        // A wrong code comes back as an ErrorResult whose ApiError carries the server's error
        // code.
        assertEquals("TRN_INVALID_COUPON", ((register(lucky, "LUCKY-8") as ErrorResult).cause as ApiError).error)
        assertEquals("Fuel 10 l", (register(lucky, "LUCKY-7") as LotteryContract.LotteryWonResult).wonPrizeName)

        val summer = viewModel("SUMMER")
        // A draw-later lottery only registers: the event is a LotteryRegisterResult and no win or
        // loss is recorded.
        assertTrue(register(summer, "SUMMER-2026") is LotteryContract.LotteryRegisterResult)
        assertNull(summer.state.lotteryJustWin)
        // a code is good once
        assertEquals("TRN_INVALID_COUPON", ((register(summer, "SUMMER-2026") as ErrorResult).cause as ApiError).error)
    }

    @Test
    fun aGuestIsShownTheAnonymousPanelAndNothingIsSent() {
        // A guest skips login and the lottery fetch, and the screen is returned without waiting
        // for its lottery.
        val screen = details("WHEEL", logIn = false)
        screen.findViewById<View>(R.id.lotteryDetailsMainButton).performClick()
        // Runs the work posted by the click so the panel's transaction is queued before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog("EkoAnonymousBottomPanel")!!.isAdded)
        assertEquals(0, server.calls("me/lotteries/WHEEL/register-gamification"))
    }

    /** The details screen of a lottery, shown once the lotteries are stored. */
    private fun details(code: String, logIn: Boolean = true): EkoLotteryDetailsScreen {
        if (logIn) {
            // blockingAwait holds the test until login completes, so the lottery fetch below runs
            // as the member.
            kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
            var stored = false
            // The flag is set only on success; awaitMain then waits for it.
            kodein.instance<LotteryContract.LotteryUseCase>().updateLotteries().subscribe { stored = true }
            awaitMain { stored }
        }
        val screen = show(R.layout.screen_lottery_details_eko, LotteryContract.LotteryDetailsInput(code)) as EkoLotteryDetailsScreen
        if (logIn) awaitMain { screen.presenter.viewModel.state.lottery != null }
        return screen
    }

    private fun show(layout: Int, argument: java.io.Serializable): View {
        // commitNow builds the fragment's view synchronously, and replace drops whatever screen
        // was shown before.
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainRoot, BaseFragment.newInstanceForTab(layout, argument)).commitNow()
        // The fragment's root view is the first child of mainRoot, and callers cast it to the
        // screen type.
        return activity.findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
    }

    /**
     * Flushes pending transactions so panels shown with a plain commit are found; gives null when
     * no fragment has the tag.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.also { it.executePendingTransactions() }.findFragmentByTag(tag) as DialogFragment?

    private fun viewModel(code: String) = ViewModelProvider(store, ParametrizedViewModelFactory(app, LotteryContract.LotteryDetailsInput(code)))
        .get(code, EkoLotteryDetailsViewModel::class.java)

    /** Registers with the code and gives the event the view model posts. */
    private fun register(viewModel: EkoLotteryDetailsViewModel, code: String): Any {
        val events = ArrayList<Any>()
        val observer = androidx.lifecycle.Observer<Any> { events += it }
        // observeForever needs no lifecycle owner, so events arrive with no screen attached.
        viewModel.eventLiveData.observeForever(observer)
        // LiveData hands an already set value to a new observer, so it is cleared before
        // registering.
        events.clear()
        viewModel.registerGamificationLottery(code)
        awaitMain { events.isNotEmpty() }
        viewModel.eventLiveData.removeObserver(observer)
        // single() fails the test if the registration posted more than one event by the time the
        // wait ended.
        return events.single()
    }
}

/** Scratches the card's first rows (a tenth of the card each), then lifts the finger. */
internal fun scratchRows(card: View, rows: Int) {
    // Every event shares one timestamp; only the positions and actions matter to the card.
    val now = SystemClock.uptimeMillis()
    // Touches the centre of each cell in a 10 × 10 grid. On a 1000 px wide card, column 3 gives x
    // = 3.5 × 1000 / 10 = 350.
    for (row in 0 until rows) for (column in 0 until 10) {
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
            (column + 0.5f) * card.width / 10, (row + 0.5f) * card.height / 10, 0))
    }
    // The lift ends the gesture; its position is not used for coverage.
    card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    // Runs the work posted in response to the lift, such as the panel closing, before the caller
    // asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
