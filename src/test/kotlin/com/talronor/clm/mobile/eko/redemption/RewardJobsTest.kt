package com.talronor.clm.mobile.eko.redemption

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.salomonbrys.kodein.instance
import com.google.android.material.tabs.TabLayout
import com.talronor.clm.mobile.eko.AUCTION_BID_SCREEN
import com.talronor.clm.mobile.eko.BASKET_CHECKOUT_SCREEN
import com.talronor.clm.mobile.eko.BASKET_CONFIRMATION_SCREEN
import com.talronor.clm.mobile.eko.BASKET_SUMMARY_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.REWARD_DETAILS
import com.talronor.clm.mobile.eko.dashboard.component
import com.talronor.clm.mobile.eko.REWARD_SCREEN
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.redemption.util.EkoBasketOrContinueBottomPanel
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.payments.presentation.addpaymentmethod.AddPaymentMethodListScreen
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * The reward jobs from the eko program's start, as Ana (12 500 pts; B on her wishlist) taps her way to
 * them against the stand-in server: rewards A (500 pts), B, C; one auction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class RewardJobsTest {
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    @Test // R1
    fun theRewardsSlotOpensTheCatalogueWithTheMembersPoints() {
        openRewards()
        awaitMain { program.view<TextView>(R.id.rewardMainScreenPointsValue).text.toString() == "12,500" }
    }

    @Test // R2
    fun theHeartOfARewardInTheListPutsItOnTheWishlist() {
        openRewards()
        awaitMain { rewardRow(0) != null }
        rewardRow(0)!!.findViewById<View>(R.id.itemRightActionImage).performClick()
        awaitMain { tab(2).text.toString() == "Wishlist 2" }
    }

    @Test // R3
    fun buyingTheOnlyPlanOfARewardOffersTheBasketWhichOpensTheCheckout() {
        openRewards()
        program.tapRow(0, R.id.rewardsList)
        program.await(REWARD_DETAILS)
        awaitMain { program.view<View>(R.id.buyButton).visibility == View.VISIBLE }
        program.tap(R.id.buyButton)
        awaitMain { panel()?.view != null }
        panel()!!.requireView().findViewById<View>(R.id.basketOrContinueBasketButton).performClick()
        program.await(BASKET_CHECKOUT_SCREEN)
    }

    @Test // R5: the dashboard's top reward opens its details
    fun theDashboardsTopRewardOpensItsDetails() {
        program.launch(member = true)
        val top = program.component(1).findViewById<EkoListView>(R.id.rewardTopDashboardComponentList).recyclerView
        awaitMain { top.findViewHolderForAdapterPosition(0) != null }
        top.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        program.await(REWARD_DETAILS)
    }

    @Test // R4
    fun aRewardOnTheWishlistTabOpensItsDetails() {
        openRewards()
        tab(2).view.performClick()
        program.tapRow(0, R.id.list)
        program.await(REWARD_DETAILS)
        assertEquals(RewardContract.RewardDetailsArgs("B"), program.shownArgument())
    }

    @Test // R6
    fun theBasketButtonOpensTheCheckoutWithTheBasketsTotal() {
        openRewards(basket = true)
        program.tap(R.id.rewardMainScreenBasketRoot)
        program.await(BASKET_CHECKOUT_SCREEN)
        awaitMain { program.view<TextView>(R.id.basketPrice).text.startsWith("500") }
    }

    @Test // R7
    fun anOrderFromTheSummaryEndsOnTheConfirmation() {
        openRewards(basket = true)
        program.tap(R.id.rewardMainScreenBasketRoot)
        awaitMain { program.current == BASKET_CHECKOUT_SCREEN && program.view<View>(R.id.basketCheckoutButton).isEnabled }
        program.tap(R.id.basketCheckoutButton)
        program.await(BASKET_SUMMARY_SCREEN)
        program.tap(R.id.basketSummaryButton)
        program.await(BASKET_CONFIRMATION_SCREEN)
    }

    @Test // R9
    fun anOrderLeavesThePointsThatRemainAndOneWithMoneyGoesToThePayment() = program.orderAndPay()

    @Test // R9: adding a payment method
    fun addingAPaymentMethodOpensTheProvidersPageForTheChosenKind() = program.addPaymentMethod()

    @Test // R11: eko has no auction details, the tapped auction opens its bid
    fun aBidMeetingThePriceAndStepIsAcceptedAndTheAuctionListShowsItsPrice() {
        openRewards()
        tab(1).view.performClick()
        program.tapText("Weekend in the mountains")
        program.await(AUCTION_BID_SCREEN)
        val price = program.view<EkoEditText>(R.id.auctionBidPrice)
        awaitMain { program.texts().contains("Actual price: 1000 pts") }
        mapOf("1020" to "The bid must be at least 1050 pts", "1070" to "The bid must go up in steps of 50 pts").forEach { (bid, error) ->
            program.type(R.id.auctionBidPrice, bid)
            assertEquals(listOf(error, View.VISIBLE, false),
                listOf(price.errorText.text.toString(), price.errorText.visibility, program.view<View>(R.id.auctionBidConfirmButton).isEnabled))
        }
        program.type(R.id.auctionBidPrice, "12550") // over Ana's points
        assertEquals(listOf(View.GONE, true), listOf(price.errorText.visibility, program.view<View>(R.id.auctionBidConfirmButton).isEnabled))
        program.tap(R.id.auctionBidConfirmButton)
        awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == "Insufficient points" }
        program.type(R.id.auctionBidPrice, "1100")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the button's window for repeated taps
        program.tap(R.id.auctionBidConfirmButton)
        program.await(REWARD_SCREEN)
        awaitMain { program.row("Weekend in the mountains").findViewById<TextView>(R.id.itemPrice).text.startsWith("1100") }
    }

    /** Ana opens Rewards from the bottom menu, with reward A in her basket when basket. */
    private fun openRewards(basket: Boolean = false) {
        program.launch(member = true)
        var added = !basket
        if (basket) program.kodein.instance<BasketContract.BasketUseCase>().addToBasket(RewardImpl("A"), "A-P").subscribe { added = true }
        awaitMain { added }
        program.tapSlot(1)
        program.await(REWARD_SCREEN)
    }

    private fun tab(index: Int) = program.view<TabLayout>(R.id.rewardTabLayout).getTabAt(index)!!

    private fun rewardRow(position: Int) =
        program.view<EkoListView>(R.id.rewardsList).recyclerView.findViewHolderForAdapterPosition(position)?.itemView

    private fun panel() = program.activity.supportFragmentManager.fragments.filterIsInstance<EkoBasketOrContinueBottomPanel>().firstOrNull()
}

/**
 * R9 from either program's start, as Ana taps it: Coffee mug (500 pts) ordered leaves 12 000 points on the
 * dashboard; Car wash (10.00) ordered opens the payment, where her declined card shows the error dialog, whose
 * Try again opens the chooser; there her other card, which leaves the payment unpaid, shows the waiting dialog,
 * whose Close returns to the dashboard, with no coupon of Car wash issued.
 */
internal fun ProgramStart.orderAndPay() {
    launch(member = true)
    order("Coffee mug")
    tap(R.id.basketConfirmationCancelButton)
    awaitMain { find<TextView>(R.id.headerDashboardPoints).text.filter { it.isDigit() }.toString() == "12000" }
    order("Car wash")
    declinedThenChooser()
    tap(R.id.paymentButton)
    awaitMain { texts().containsAll(listOf("Waiting for the payment", "The order is placed once the payment arrives.")) }
    tapText("Close")
    find<TextView>(R.id.headerDashboardPoints)
    var coupons: List<String?>? = null
    kodein.instance<OfferContract.CouponRepository>().fetchCoupons().subscribe { list -> coupons = list.map { it.typeName } }
    awaitMain { coupons != null }
    assertEquals(1, coupons!!.count { it == "Car wash" }) // the seed's expired one: C's coupon is not issued
}

/**
 * Adding a payment method from either program's start: on the chooser of Ana's declined Car wash payment, "Add a
 * payment method" lists the card provider's kinds from the stand-in (not the bank's), and a tapped kind opens the
 * provider's page, outside the program, at the URL the stand-in computed for Ana and that kind.
 */
internal fun ProgramStart.addPaymentMethod() {
    launch(member = true)
    order("Car wash")
    declinedThenChooser()
    tap(R.id.paymentSecondButton)
    awaitMain { texts().containsAll(listOf("Credit card", "Debit card")) }
    assertEquals(listOf(true, false), listOf(shown() is AddPaymentMethodListScreen, texts().contains("Bank transfer")))
    tapText("Debit card")
    awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
    assertEquals("${server.url()}provider/payment-methods/new?member=ana%40example.com&type=DEBIT_CARD",
        shadowOf(activity).nextStartedActivity.dataString)
}

/** Ana pays the ordered reward with her declined card; the error dialog's Try again opens the chooser. */
private fun ProgramStart.declinedThenChooser() {
    tapText("Mastercard •••• 0002")
    tap(R.id.paymentButton)
    awaitMain { texts().containsAll(listOf("Payment failed", "The transaction was not paid.", "The card was declined.")) }
    tapText("Try again")
    awaitMain { texts().containsAll(listOf("Choose a payment method", "Visa •••• 4242 (chosen)")) }
}

/** Ana puts the reward in her basket from its details and orders it from the summary. */
private fun ProgramStart.order(reward: String) {
    tapSlot(1)
    tapText(reward)
    awaitMain { view<View>(R.id.buyButton).visibility == View.VISIBLE }
    tap(R.id.buyButton)
    panel<EkoBasketOrContinueBottomPanel>().findViewById<View>(R.id.basketOrContinueBasketButton).performClick()
    awaitMain { view<View>(R.id.basketCheckoutButton).isEnabled }
    tap(R.id.basketCheckoutButton)
    tap(R.id.basketSummaryButton)
}
