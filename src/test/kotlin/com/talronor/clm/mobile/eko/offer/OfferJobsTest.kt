/*
 * Walks the eko program from its start as a member through the offers and coupons lists, their
 * details, the barcode panel and a coupon lottery's join. The h1600dp qualifier makes the test
 * screen 1600dp high. Helpers open a list through the See more link of a numbered dashboard
 * component and wait for its screen. Details are opened from a row by its title, and the bound
 * list rows are reduced to "title|state" strings for comparison. The program is stopped after each
 * test.
 */
package com.talronor.clm.mobile.eko.offer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talronor.clm.mobile.eko.COUPON_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.INPUT_COUPON_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_REGISTER_SCREEN
import com.talronor.clm.mobile.eko.LOTTERY_SCREEN
import com.talronor.clm.mobile.eko.OFFER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.OFFER_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.dashboard.component
import com.talronor.clm.mobile.eko.dashboard.rowWith
import com.talronor.clm.mobile.eko.dashboard.tapRowWith
import com.talronor.clm.mobile.eko.dashboard.text
import com.talronor.clm.mobile.eko.lottery.details.EkoLotteryDetailsScreen
import com.talronor.clm.mobile.eko.offer.presentation.detail.CouponBarcodeBottomPanel
import com.talronor.clm.mobile.eko.util.component.EkoListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The offer and coupon jobs (OFFER) from the eko program's start: Ana's offers A "Coffee for 1 point"
 * (interactive), B (activated), C (a challenge 3 of 4) and her issued coupon 10 "Free coffee".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class OfferJobsTest {
    /**
     * JUnit builds a new instance of the class for every test, so each test gets its own program.
     */
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    @Test // O1
    fun theOffersSeeMoreOfTheDashboardListsEachOfferWithItsButtonMarkOrProgress() {
        openOffers()
        val list = program.view<EkoListView>(R.id.offersList).recyclerView
        // Compares all bound rows at once: A shows its Activate button, B its Activated mark and C
        // its progress, "3 of 4".
        awaitMain { rows(list) == listOf("Coffee for 1 point|Activate", "Double points on fuel|Activated", "Fill up four times|3 of 4") }
    }

    @Test // O2
    fun anOfferActivatedFromTheListShowsItsActivatedMark() {
        openOffers()
        // Clicks the Activate button inside the row titled "Coffee for 1 point".
        program.rowWith("Coffee for 1 point").findViewById<View>(R.id.itemActivateButton).performClick()
        // The row is looked up again on every poll instead of keeping the view that was clicked.
        awaitMain { program.rowWith("Coffee for 1 point").findViewById<View>(R.id.activatedLabel).isShown }
    }

    @Test // O3
    fun anOffersDetailsActivateIt() {
        openOffers()
        openDetailsAndTapItsButton("Coffee for 1 point")
        // The details show their activated block once the offer is accepted.
        awaitMain { program.view<View>(R.id.activatedRoot).isShown }
    }

    @Test // O4
    fun aCouponsDetailsShowItsBarcodeNumber() {
        openCoupons()
        openDetailsAndTapItsButton("Free coffee")
        // On a coupon the same button opens the barcode panel, a dialog found by its class's
        // simple name.
        assertEquals("9900012345678", text(program.dialog(CouponBarcodeBottomPanel::class.java.simpleName), R.id.couponBarcodeNumber))
    }

    @Test // O5
    fun theCouponsSeeMoreOfTheDashboardListsOnlyTheIssuedCoupon() {
        openCoupons()
        val list = program.view<EkoListView>(R.id.couponsList).recyclerView
        awaitMain { (0 until list.childCount).map { text(list.getChildAt(it), R.id.itemTitle) } == listOf("Free coffee") }
    }

    @Test // O6
    fun anOfferOfTheDashboardOpensItsDetails() {
        program.launch(member = true)
        // Component 4 of the dashboard holds the offers; the lambda hands it to tapRowWith as the
        // place to find the row.
        val offers = program.component(4)
        program.tapRowWith("Coffee for 1 point") { offers }
        program.await(OFFER_DETAILS_SCREEN)
        // The details are given the pair with code A and no coupon id.
        assertEquals(Pair<String?, Long?>("A", null), program.shownArgument())
    }

    @Test // O7
    fun aCodeTypedForACouponLotteryJoinsIt() {
        program.launch(member = true)
        program.tapSlot(4)
        // Row 4 of this menu leads to the lottery screen.
        program.tapRow(4)
        program.await(LOTTERY_SCREEN)
        program.tapRowWith("Summer")
        program.await(LOTTERY_DETAILS_SCREEN)
        // Waits until the details' view model holds the lottery before its main button is tapped.
        awaitMain { (program.shown() as EkoLotteryDetailsScreen).presenter.viewModel.state.lottery != null }
        program.tap(R.id.lotteryDetailsMainButton)
        program.await(INPUT_COUPON_SCREEN)
        // The code is typed into the field before the join button is tapped.
        program.type(R.id.inputCouponEditText, "SUMMER-2026")
        program.tap(R.id.inputCouponJoinButton)
        program.await(LOTTERY_REGISTER_SCREEN)
    }

    private fun openOffers() {
        program.launch(member = true)
        // Component 4's See more opens the offers list.
        program.component(4).findViewById<View>(R.id.offersDashboardComponentSeeMore).performClick()
        program.await(OFFER_SCREEN)
    }

    private fun openCoupons() {
        program.launch(member = true)
        // Component 3's See more opens the coupons list.
        program.component(3).findViewById<View>(R.id.offersDashboardComponentSeeMore).performClick()
        program.await(COUPON_SCREEN)
    }

    /** Opens the details of the row with this name and taps their button (Activate, Show barcode). */
    private fun openDetailsAndTapItsButton(name: String) {
        program.tapRowWith(name)
        program.await(OFFER_DETAILS_SCREEN)
        // Waits until the details show this name, so the button is tapped only after they have
        // loaded.
        awaitMain { text(program.shown()!!, R.id.offerName) == name }
        program.tap(R.id.activateButton)
    }

    /** Each row's title and what it shows: its visible button, activated mark or progress. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
        val shown = listOf(R.id.itemActivateButton, R.id.activatedLabel, R.id.progressValueLabel)
            .map { row.findViewById<TextView>(it) }.firstOrNull { it.isShown }
        "${text(row, R.id.itemTitle)}|${shown?.text}"
    }
}
