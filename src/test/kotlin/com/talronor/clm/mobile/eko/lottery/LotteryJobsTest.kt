package com.talronor.clm.mobile.eko.lottery

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.COUPON_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.INPUT_COUPON_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_LOST_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_REGISTER_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_WON_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.dashboard.component
import com.talronor.clm.mobile.eko.lottery.details.EkoErrorBottomPanel
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.util.components.CLMScratchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The lottery jobs (L1–L7) from the eko program's start, as Ana (seed-lottery.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class LotteryJobsTest {
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    /** Ana opens a lottery of More → Lotteries: its details screen. */
    private fun open(name: String) {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(4)
        program.await(LOTTERY_SCREEN)
        program.tapText(name)
        program.await(LOTTERY_DETAILS_SCREEN)
        awaitMain { program.view<TextView>(R.id.lotteryDetailsName).text.toString() == name }
    }

    @Test // L1
    fun l1TheLotteriesHaveATabForAllAndEachCategoryAndARowOpensItsDetails() {
        open("Wheel")
        program.back()
        val pager = program.view<ViewPager>(R.id.lotteriesViewPager)
        assertEquals(listOf("All", "Draws", "Games"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
    }

    @Test // L2: a lottery joined with points or a code asks for the code first
    fun l2JoiningTheMonthlyDrawAsksForTheCode() {
        open("Points")
        program.tap(R.id.lotteryDetailsMainButton)
        program.await(INPUT_COUPON_SCREEN)
    }

    @Test // L3
    fun l3TheWheelSpinsAndShowsThePrizeWon() {
        open("Wheel")
        program.tap(R.id.lotteryDetailsMainButton)
        // the wheel plays its frames until the draw's answer, then its end frames, then closes
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); program.current == LOTTERY_WON_SCREEN }
        awaitMain { program.view<TextView>(R.id.lotteryWonDescription).text.toString() == "Coffee" }
        // Done leads to My coupons, which lists the prize beside the coupon fetched at the start
        program.tap(R.id.lotteryWonDoneButton)
        program.await(COUPON_SCREEN)
        program.row("Coffee")
    }

    @Test // L3 with a code: a refusal closed once is not shown again when the lottery comes back
    fun aClosedRefusalIsNotShownAgainWhenTheLotteryComesBack() {
        open("Lucky code")
        enterCode("WRONG-1")
        program.find<View>(R.id.errorPanelButton).performClick()
        awaitMain { errorPanel() == null }
        program.tap(R.id.lotteryDetailsMainButton)
        program.await(INPUT_COUPON_SCREEN)
        program.back()
        program.await(LOTTERY_DETAILS_SCREEN)
        assertNull(errorPanel())
        enterCode("LUCKY-7")
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); program.current == LOTTERY_WON_SCREEN }
        assertNull(errorPanel())
    }

    @Test // L3 with a code: the refusal panel that the system recreates with the activity keeps the server's message
    fun theRecreatedRefusalPanelKeepsTheServersMessage() {
        open("Lucky code")
        enterCode("WRONG-1")
        val message = program.find<TextView>(R.id.errorPanelMessage).text.toString()
        program.controller.recreate()
        assertTrue(message.isNotEmpty())
        assertEquals(message, program.panel<EkoErrorBottomPanel>().findViewById<TextView>(R.id.errorPanelMessage).text.toString())
    }

    /** Take part, then the code typed and joined with on the code screen. */
    private fun enterCode(code: String) {
        program.tap(R.id.lotteryDetailsMainButton)
        program.await(INPUT_COUPON_SCREEN)
        program.view<EkoEditText>(R.id.inputCouponEditText).setValue(code)
        program.tap(R.id.inputCouponJoinButton)
    }

    private fun errorPanel() = program.fragments().firstOrNull { it is EkoErrorBottomPanel && it.isAdded }

    @Test // L4
    fun l4ScratchingMostOfTheCardRevealsTheDraw() {
        open("Scratch")
        program.tap(R.id.lotteryDetailsMainButton)
        scratchRows(program.panel<EkoScratchBottomPanel>().findViewById<CLMScratchView>(R.id.scratchView), 7)
        program.await(LOTTERY_LOST_SCREEN)
    }

    @Test // L5: the lost screen's Done leads back to the lottery
    fun l5AfterALostDrawDoneReturnsToTheLottery() {
        open("Scratch")
        program.tap(R.id.lotteryDetailsMainButton)
        program.panel<EkoScratchBottomPanel>().findViewById<View>(R.id.cancelButton).performClick()
        program.await(LOTTERY_LOST_SCREEN)
        program.tap(R.id.lotteryLostDoneButton)
        program.await(LOTTERY_DETAILS_SCREEN)
    }

    @Test // L6
    fun l6AValidCodeRegistersForTheDrawAndCloseReturnsToTheLottery() {
        open("Summer")
        enterCode("SUMMER-2026")
        program.await(LOTTERY_REGISTER_SCREEN)
        program.tap(R.id.lotteryRegisterCloseButton)
        program.await(LOTTERY_DETAILS_SCREEN)
    }

    @Test // L7: the dashboard's lotteries component, scrolled to, opens a lottery's details
    fun l7ALotteryOfTheDashboardOpensItsDetails() {
        program.launch(member = true)
        program.component(2)
        program.tapText("Summer")
        program.await(LOTTERY_DETAILS_SCREEN)
        awaitMain { program.view<TextView>(R.id.lotteryDetailsName).text.toString() == "Summer" }
    }
}
