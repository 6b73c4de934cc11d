/*
 * Drives the srb program from its start through ProgramStart.srb, as a new user, a member or a
 * guest. The tests tap bottom menu slots and More rows, press back, and feed in route actions,
 * shortcut intents and a reset link. Screens are checked through program.current and waited for
 * with program.await. The navigator and user use case from the program's container are used to
 * jump straight to screens, count the back stack and log out. The address and basket tests read
 * the shown views through the view and rows helpers, and the program is stopped after each test.
 */
package com.talronor.clm.mobile.eko.srb.app

import android.content.Intent
import android.net.Uri
import android.view.View
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.CHANGE_PASSWORD
import com.talronor.clm.mobile.eko.srb.CUSTOMER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.DASHBOARD_SCREEN
import com.talronor.clm.mobile.eko.srb.EkoSrbScreen
import com.talronor.clm.mobile.eko.srb.FAMILY_LIST_SCREEN
import com.talronor.clm.mobile.eko.srb.FAQ_SCREEN
import com.talronor.clm.mobile.eko.srb.LOCATION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.LOCATION_SCREEN
import com.talronor.clm.mobile.eko.srb.LOGIN_SCREEN
import com.talronor.clm.mobile.eko.srb.MESSAGE_BOARD_SCREEN
import com.talronor.clm.mobile.eko.srb.MORE_MENU_SCREEN
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.SATISFACTION_TRANSACTION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.SURVEY_LIST_SCREEN
import com.talronor.clm.mobile.eko.srb.TRANSACTION_SCREEN
import com.talronor.clm.mobile.eko.srb.WALKTHROUGH_SCREEN
import com.talronor.clm.mobile.eko.srb.member.EkoLogoutConfirmationBottomPanel
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.ShortcutsHandler
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talronor.clm.mobile.eko.srb.ADDRESS_DELETE_SCREEN
import com.talronor.clm.mobile.eko.srb.ADDRESS_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.ADDRESS_SELECT_SCREEN
import com.talronor.clm.mobile.eko.srb.BASKET_CONFIRMATION_SCREEN
import com.talronor.clm.mobile.eko.srb.BASKET_SUMMARY_SCREEN
import com.talronor.clm.mobile.eko.srb.COUPON_SCREEN
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl

/**
 * The srb program from its start (EkoSrbAppActivity under EkoSrbAppApplication) against the stand-in
 * server: the first screen, the bottom and More menus, back, route actions, the reset link, logout; and the
 * jobs reached only through the srb router (delivery addresses, the basket's confirmation).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbStartTest {
    private val program = ProgramStart.srb()
    /**
     * The navigator and user use case come from the program's own container, so navigation and
     * login state match those of the running activity.
     */
    private val kodein = program.kodein
    private val navigator = kodein.instance<Architecture.Navigator<EkoSrbScreen>>()
    private val user = kodein.instance<UserContract.UserUseCase>()

    @After
    fun tearDown() = program.stop()

    @Test
    fun aNewUserStartsOnTheWalkthroughWithoutTheMenuAndBackLeavesTheApp() {
        program.launch()
        // Without member the program starts logged out, on the walkthrough with the bottom menu
        // hidden.
        assertEquals(WALKTHROUGH_SCREEN, program.current)
        assertEquals(View.GONE, program.activity.menu.visibility)
        // Back from this first screen finishes the activity.
        program.back()
        assertTrue(program.activity.isFinishing)
    }

    @Test
    fun aMemberStartsOnTheDashboardAndTheBottomMenuOpensItsScreens() {
        program.launch(member = true)
        assertEquals(DASHBOARD_SCREEN, program.current)
        assertEquals(View.VISIBLE, program.activity.menu.visibility)

        program.tapSlot(3)
        program.await(LOCATION_SCREEN)
        // Of the five menu children, only the tapped slot at index 3 is selected.
        assertEquals(listOf(3), (0 until 5).filter { program.activity.menu.getChildAt(it).isSelected })
        program.tapSlot(2) // the blank centre slot (the card button covers it) does nothing
        assertEquals(LOCATION_SCREEN, program.current)
        program.tapSlot(4)
        program.await(MORE_MENU_SCREEN)
        program.tapSlot(0)
        program.await(DASHBOARD_SCREEN)

        program.back() // on the dashboard the task goes to the background, the app is not closed
        assertEquals(DASHBOARD_SCREEN, program.current)
        assertFalse(program.activity.isFinishing)
    }

    @Test
    fun moreMenuEntriesOpenForAMemberAndBackReturnsThroughMoreToTheDashboard() {
        program.launch(member = true)
        program.tapSlot(4)
        // For a member, row 2 of the More list opens the transactions, and back returns to More
        // rather than to the dashboard.
        program.tapRow(2)
        program.await(TRANSACTION_SCREEN)
        program.back()
        program.await(MORE_MENU_SCREEN)
        program.tapRow(5)
        program.await(FAMILY_LIST_SCREEN)
        // Two backs are needed: the first returns from the family list to More, the second from
        // More to the dashboard.
        program.back()
        program.back()
        program.await(DASHBOARD_SCREEN)
    }

    @Test
    fun aGuestOpensOnlyTheTaggedMoreEntries() {
        program.launch()
        // Continuing as a guest reaches the dashboard without logging in.
        program.activity.findViewById<View>(R.id.visitAsGuest).performClick()
        program.await(DASHBOARD_SCREEN)
        program.tapSlot(4)
        program.tapRow(2) // Transactions: the guest panel, no navigation
        // The guest panel is added as a fragment, so its presence is polled among the activity's
        // fragments while the current screen stays More.
        awaitMain { program.activity.supportFragmentManager.fragments.any { it is EkoAnonymousBottomPanel } }
        assertEquals(MORE_MENU_SCREEN, program.current)
        // Row 9 is open to guests and navigates to the FAQ.
        program.tapRow(9)
        program.await(FAQ_SCREEN)
    }

    @Test // the guest panel that the system recreates with the activity keeps its message
    fun theGuestPanelRecreatedWithTheActivityKeepsItsMessage() {
        program.launch()
        program.activity.findViewById<View>(R.id.visitAsGuest).performClick()
        program.await(DASHBOARD_SCREEN)
        program.tapSlot(4)
        program.tapRow(2)
        // The text is read before recreate rebuilds the activity and its fragments; isNotEmpty
        // stops the later comparison from passing with two blank texts.
        val message = program.panel<EkoAnonymousBottomPanel>().findViewById<TextView>(R.id.anonymousDescription).text.toString()
        program.controller.recreate()
        assertTrue(message.isNotEmpty())
        assertEquals(message, program.panel<EkoAnonymousBottomPanel>().findViewById<TextView>(R.id.anonymousDescription).text.toString())
    }

    @Test
    fun routeActionsOpenTheirScreensForAMemberAndTheLoginForAGuest() {
        // The shortcut key in the launch intent routes straight to the transactions, and back then
        // lands on the dashboard beneath them.
        program.launch(member = true, intent = Intent().putExtra(ShortcutsHandler.SHORTCUT_KEY, "SHORTCUT_TRANSACTIONS"))
        program.await(TRANSACTION_SCREEN)
        program.back()
        program.await(DASHBOARD_SCREEN)
        // A numeric id opens the station details with the id parsed to 12L, while the non-numeric
        // "abc" below falls back to the station list.
        program.activity.presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "12"))
        program.await(LOCATION_DETAILS_SCREEN)
        assertEquals(12L, program.shownArgument())
        program.activity.presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "abc"))
        program.await(LOCATION_SCREEN)
        // messageDetails with a non-numeric id opens the message board.
        program.activity.presenter.onRouteIntent(BaseRouter.RouteAction("messageDetails", "abc"))
        program.await(MESSAGE_BOARD_SCREEN)

        // Once the user is logged out, a reward route leads to the login screen instead of the
        // reward.
        user.logout().blockingAwait()
        program.activity.presenter.onRouteIntent(BaseRouter.RouteAction("REWARDS", "R-1"))
        program.await(LOGIN_SCREEN)
    }

    @Test
    fun theCouponsShortcutOpensTheCouponsOverTheDashboard() {
        program.launch(member = true, intent = Intent().putExtra(ShortcutsHandler.SHORTCUT_KEY, "SHORTCUT_COUPONS"))
        program.await(COUPON_SCREEN)
        program.back()
        program.await(DASHBOARD_SCREEN)
    }

    @Test
    fun theResetLinkLogsTheMemberOutAndOpensChangePasswordWithItsToken() {
        // The link's token query parameter, t1, becomes the change-password screen's argument, and
        // the member is logged out; the logout is polled rather than checked at once.
        program.launch(member = true, intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://loyalty.example/forgot-password?token=t1")))
        program.await(CHANGE_PASSWORD)
        assertEquals("t1", program.shownArgument())
        awaitMain { !user.isLoggedIn() }
    }

    @Test
    fun backFromSatisfactionTransactionDetailsLandsOnTheSurveyList() {
        program.launch(member = true)
        // Goes straight to the transaction details through the router, without passing the survey
        // list, so landing there on back shows that the list is placed beneath the details.
        kodein.instance<Architecture.Router>().nextScreen(EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute.TransactionDetailsRoute(5L))
        program.await(SATISFACTION_TRANSACTION_DETAILS_SCREEN)
        program.back()
        program.await(SURVEY_LIST_SCREEN)
    }

    @Test
    fun logoutFromMyAccountStartsOverOnTheWalkthrough() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(0)
        program.await(CUSTOMER_DETAILS_SCREEN)
        // The logout row sits near the end of the list and may not be bound until scrolled into
        // view; the click then goes to the row's parent view.
        program.activity.findViewById<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(4)
        awaitMain { program.activity.findViewById<View>(R.id.itemMyAccountLogoutTitle) != null }
        (program.activity.findViewById<View>(R.id.itemMyAccountLogoutTitle).parent as View).performClick()
        var panel: EkoLogoutConfirmationBottomPanel? = null
        // The confirmation is found among the activity's fragments, and the wait also needs its
        // view so that the yes button can be clicked.
        awaitMain { panel = program.activity.supportFragmentManager.fragments.filterIsInstance<EkoLogoutConfirmationBottomPanel>().firstOrNull(); panel?.view != null }
        panel!!.requireView().findViewById<View>(R.id.logoutConfirmationYes).performClick()
        program.await(WALKTHROUGH_SCREEN)
        // After logout only the walkthrough is left on the back stack, so back then finishes the
        // activity.
        assertEquals(1, navigator.backstackEntries())
        program.back()
        assertTrue(program.activity.isFinishing)
    }

    // R10: the member's delivery addresses, through the srb program's router, against the stand-in server (Ana has one).
    @Test
    fun anAddressAddedIsListedAndADeletedOneIsGone() {
        program.launch(member = true)
        val activity = program.activity
        // Opens the address list through the navigator; the member starts with a single address.
        navigator.navigate(ADDRESS_SELECT_SCREEN)
        awaitMain { rows(activity) == listOf("Knez Mihailova 1, 11000 Beograd") }

        view(activity, R.id.addressAddButton).performClick()
        awaitMain { program.current == ADDRESS_DETAILS_SCREEN && activity.findViewById<View>(R.id.addressStreet) != null }
        // The title shows that the details screen opened in its mode for a new address.
        assertEquals("New address", (view(activity, R.id.addressDetailsTitle) as TextView).text.toString())
        (view(activity, R.id.addressStreet) as EditText).setText("Zmaj Jovina 3")
        (view(activity, R.id.addressZipCode) as EditText).setText("21000")
        (view(activity, R.id.addressCity) as EditText).setText("Novi Sad")
        view(activity, R.id.addressSaveButton).performClick()
        // Saving returns to the list, which is read again until it holds two rows; the new address
        // is the second.
        awaitMain { program.current == ADDRESS_SELECT_SCREEN && rows(activity).size == 2 }
        assertEquals("Zmaj Jovina 3, 21000 Novi Sad", rows(activity)[1])

        ((activity.findViewById<LinearLayout>(R.id.addressList).getChildAt(0) as LinearLayout).getChildAt(1)).performClick()
        awaitMain { program.current == ADDRESS_DELETE_SCREEN && activity.findViewById<View>(R.id.addressDeleteButton) != null }
        view(activity, R.id.addressDeleteButton).performClick()
        // After deletion, only the added address remains.
        awaitMain { program.current == ADDRESS_SELECT_SCREEN && rows(activity) == listOf("Zmaj Jovina 3, 21000 Novi Sad") }
    }

    private fun view(activity: FragmentActivity, id: Int): View = activity.findViewById(id)

    private fun rows(activity: FragmentActivity): List<String> {
        // Returns an empty list while the address list is not inflated, so awaitMain conditions
        // can call it before the screen appears; each row's first child is read as its text.
        val list = activity.findViewById<LinearLayout>(R.id.addressList) ?: return emptyList()
        return (0 until list.childCount).map { ((list.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }
    }

    // R8: an order placed from the basket summary shows the confirmation, whose buttons lead to the coupons and home.
    @Test
    fun afterAnOrderTheCouponButtonOpensTheCouponsAndCancelGoesHome() {
        program.launch(member = true)
        val activity = program.activity
        val basket = kodein.instance<BasketContract.BasketUseCase>()
        var added = false
        // The two rewards are added one after the other, and added flips only when both have
        // completed, so the summary opens on a basket with items.
        basket.addToBasket(RewardImpl("A"), "A-P").andThen(basket.addToBasket(RewardImpl("B"), "B-P")).subscribe { added = true }
        awaitMain { added }
        navigator.navigate(BASKET_SUMMARY_SCREEN)
        // program.shown() is null until the fragment is attached, so the wait covers both the
        // route and the view.
        awaitMain { program.current == BASKET_SUMMARY_SCREEN && program.shown() != null }
        program.shown()!!.findViewById<View>(R.id.basketSummaryButton).performClick()
        awaitMain { program.current == BASKET_CONFIRMATION_SCREEN && program.shown() != null }
        // The confirmation's argument is kept so the same screen can be reopened after leaving it
        // for the coupons.
        val args = program.shownArgument()

        program.shown()!!.findViewById<View>(R.id.basketConfirmationCouponButton).performClick()
        awaitMain { program.current == COUPON_SCREEN }
        // Reopens the confirmation with the saved argument so that its other button can be tested.
        navigator.navigate(BASKET_CONFIRMATION_SCREEN, args)
        awaitMain { program.current == BASKET_CONFIRMATION_SCREEN && program.shown() != null }
        program.shown()!!.findViewById<View>(R.id.basketConfirmationCancelButton).performClick()
        awaitMain { program.current == DASHBOARD_SCREEN }
        assertEquals(DASHBOARD_SCREEN, program.current)
    }
}
