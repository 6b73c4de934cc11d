package com.talronor.clm.mobile.eko.srb.app

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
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
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    init {
        // ViewModelProviders keeps the first Application's factory for the whole run; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    private val kodein = RuntimeEnvironment.getApplication().injector()
    private val server = startStandIn(kodein)
    private val navigator = kodein.instance<Architecture.Navigator<EkoSrbScreen>>()
    private val user = kodein.instance<UserContract.UserUseCase>()

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun aNewUserStartsOnTheWalkthroughWithoutTheMenuAndBackLeavesTheApp() {
        start()
        assertEquals(WALKTHROUGH_SCREEN, navigator.currentScreen())
        assertEquals(View.GONE, activity().menu.visibility)
        back()
        assertTrue(activity().isFinishing)
    }

    @Test
    fun aMemberStartsOnTheDashboardAndTheBottomMenuOpensItsScreens() {
        start(member = true)
        assertEquals(DASHBOARD_SCREEN, navigator.currentScreen())
        assertEquals(View.VISIBLE, activity().menu.visibility)

        tapSlot(3)
        await(LOCATION_SCREEN)
        assertEquals(listOf(3), (0 until 5).filter { activity().menu.getChildAt(it).isSelected })
        tapSlot(2) // the blank centre slot (the card button covers it) does nothing
        assertEquals(LOCATION_SCREEN, navigator.currentScreen())
        tapSlot(4)
        await(MORE_MENU_SCREEN)
        tapSlot(0)
        await(DASHBOARD_SCREEN)

        back() // on the dashboard the task goes to the background, the app is not closed
        assertEquals(DASHBOARD_SCREEN, navigator.currentScreen())
        assertFalse(activity().isFinishing)
    }

    @Test
    fun moreMenuEntriesOpenForAMemberAndBackReturnsThroughMoreToTheDashboard() {
        start(member = true)
        tapSlot(4)
        tapMore(2)
        await(TRANSACTION_SCREEN)
        back()
        await(MORE_MENU_SCREEN)
        tapMore(5)
        await(FAMILY_LIST_SCREEN)
        back()
        back()
        await(DASHBOARD_SCREEN)
    }

    @Test
    fun aGuestOpensOnlyTheTaggedMoreEntries() {
        start()
        activity().findViewById<View>(R.id.visitAsGuest).performClick()
        await(DASHBOARD_SCREEN)
        tapSlot(4)
        tapMore(2) // Transactions: the guest panel, no navigation
        awaitMain { activity().supportFragmentManager.fragments.any { it is EkoAnonymousBottomPanel } }
        assertEquals(MORE_MENU_SCREEN, navigator.currentScreen())
        tapMore(9)
        await(FAQ_SCREEN)
    }

    @Test
    fun routeActionsOpenTheirScreensForAMemberAndTheLoginForAGuest() {
        start(member = true, intent = Intent().putExtra(ShortcutsHandler.SHORTCUT_KEY, "SHORTCUT_TRANSACTIONS"))
        await(TRANSACTION_SCREEN)
        back()
        await(DASHBOARD_SCREEN)
        activity().presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "12"))
        await(LOCATION_DETAILS_SCREEN)
        assertEquals(12L, shownArgument())
        activity().presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "abc"))
        await(LOCATION_SCREEN)

        user.logout().blockingAwait()
        activity().presenter.onRouteIntent(BaseRouter.RouteAction("REWARDS", "R-1"))
        await(LOGIN_SCREEN)
    }

    @Test
    fun theResetLinkLogsTheMemberOutAndOpensChangePasswordWithItsToken() {
        start(member = true, intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://loyalty.example/forgot-password?token=t1")))
        await(CHANGE_PASSWORD)
        assertEquals("t1", shownArgument())
        awaitMain { !user.isLoggedIn() }
    }

    @Test
    fun backFromSatisfactionTransactionDetailsLandsOnTheSurveyList() {
        start(member = true)
        kodein.instance<Architecture.Router>().nextScreen(EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute.TransactionDetailsRoute(5L))
        await(SATISFACTION_TRANSACTION_DETAILS_SCREEN)
        back()
        await(SURVEY_LIST_SCREEN)
    }

    @Test
    fun logoutFromMyAccountStartsOverOnTheWalkthrough() {
        start(member = true)
        tapSlot(4)
        tapMore(0)
        await(CUSTOMER_DETAILS_SCREEN)
        activity().findViewById<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(4)
        awaitMain { activity().findViewById<View>(R.id.itemMyAccountLogoutTitle) != null }
        (activity().findViewById<View>(R.id.itemMyAccountLogoutTitle).parent as View).performClick()
        var panel: EkoLogoutConfirmationBottomPanel? = null
        awaitMain { panel = activity().supportFragmentManager.fragments.filterIsInstance<EkoLogoutConfirmationBottomPanel>().firstOrNull(); panel?.view != null }
        panel!!.requireView().findViewById<View>(R.id.logoutConfirmationYes).performClick()
        await(WALKTHROUGH_SCREEN)
        assertEquals(1, navigator.backstackEntries())
        back()
        assertTrue(activity().isFinishing)
    }

    // R10: the member's delivery addresses, through the srb program's router, against the stand-in server (Ana has one).
    @Test
    fun anAddressAddedIsListedAndADeletedOneIsGone() {
        start(member = true)
        val activity = activity()
        navigator.navigate(ADDRESS_SELECT_SCREEN)
        awaitMain { rows(activity) == listOf("Knez Mihailova 1, 11000 Beograd") }

        view(activity, R.id.addressAddButton).performClick()
        awaitMain { navigator.currentScreen() == ADDRESS_DETAILS_SCREEN && activity.findViewById<View>(R.id.addressStreet) != null }
        assertEquals("New address", (view(activity, R.id.addressDetailsTitle) as TextView).text.toString())
        (view(activity, R.id.addressStreet) as EditText).setText("Zmaj Jovina 3")
        (view(activity, R.id.addressZipCode) as EditText).setText("21000")
        (view(activity, R.id.addressCity) as EditText).setText("Novi Sad")
        view(activity, R.id.addressSaveButton).performClick()
        awaitMain { navigator.currentScreen() == ADDRESS_SELECT_SCREEN && rows(activity).size == 2 }
        assertEquals("Zmaj Jovina 3, 21000 Novi Sad", rows(activity)[1])

        ((activity.findViewById<LinearLayout>(R.id.addressList).getChildAt(0) as LinearLayout).getChildAt(1)).performClick()
        awaitMain { navigator.currentScreen() == ADDRESS_DELETE_SCREEN && activity.findViewById<View>(R.id.addressDeleteButton) != null }
        view(activity, R.id.addressDeleteButton).performClick()
        awaitMain { navigator.currentScreen() == ADDRESS_SELECT_SCREEN && rows(activity) == listOf("Zmaj Jovina 3, 21000 Novi Sad") }
    }

    private fun view(activity: FragmentActivity, id: Int): View = activity.findViewById(id)

    private fun rows(activity: FragmentActivity): List<String> {
        val list = activity.findViewById<LinearLayout>(R.id.addressList) ?: return emptyList()
        return (0 until list.childCount).map { ((list.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }
    }

    // R8: an order placed from the basket summary shows the confirmation, whose buttons lead to the coupons and home.
    @Test
    fun afterAnOrderTheCouponButtonOpensTheCouponsAndCancelGoesHome() {
        start(member = true)
        val activity = activity()
        val basket = kodein.instance<BasketContract.BasketUseCase>()
        var added = false
        basket.addToBasket(RewardImpl("A"), "A-P").andThen(basket.addToBasket(RewardImpl("B"), "B-P")).subscribe { added = true }
        awaitMain { added }
        navigator.navigate(BASKET_SUMMARY_SCREEN)
        awaitMain { navigator.currentScreen() == BASKET_SUMMARY_SCREEN && shown(activity) != null }
        shown(activity)!!.view!!.findViewById<View>(R.id.basketSummaryButton).performClick()
        awaitMain { navigator.currentScreen() == BASKET_CONFIRMATION_SCREEN && shown(activity)?.view != null }
        val args = shown(activity)!!.arguments!!.getSerializable(BaseFragment.OBJECT_ID)

        shown(activity)!!.view!!.findViewById<View>(R.id.basketConfirmationCouponButton).performClick()
        awaitMain { navigator.currentScreen() == COUPON_SCREEN }
        navigator.navigate(BASKET_CONFIRMATION_SCREEN, args)
        awaitMain { navigator.currentScreen() == BASKET_CONFIRMATION_SCREEN && shown(activity)?.view != null }
        shown(activity)!!.view!!.findViewById<View>(R.id.basketConfirmationCancelButton).performClick()
        awaitMain { navigator.currentScreen() == DASHBOARD_SCREEN }
        assertEquals(DASHBOARD_SCREEN, navigator.currentScreen())
    }

    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.mainRoot)

    private fun start(member: Boolean = false, intent: Intent? = null) {
        if (member) user.login("ana@example.com", "Secret123!").blockingAwait()
        val launch = Intent(RuntimeEnvironment.getApplication(), EkoSrbAppActivity::class.java)
        intent?.let { launch.action = it.action; launch.data = it.data; it.extras?.let { extras -> launch.putExtras(extras) } }
        Robolectric.buildActivity(EkoSrbAppActivity::class.java, launch).setup()
        awaitMain { navigator.currentScreen() != com.talronor.clm.mobile.eko.srb.EMPTY_SCREEN }
    }

    private fun activity() = kodein.instance<ActivityWrapper>().activity as EkoSrbAppActivity

    private fun await(screen: EkoSrbScreen) = awaitMain { navigator.currentScreen() == screen }

    private fun back() {
        activity().onBackPressedDispatcher.onBackPressed()
        awaitMain { true }
    }

    private fun tapSlot(index: Int) {
        activity().menu.getChildAt(index).performClick()
        awaitMain { true }
    }

    private fun tapMore(position: Int) {
        var list: EkoListView? = null
        awaitMain { list = activity().findViewById(R.id.list); (list?.recyclerView?.adapter?.itemCount ?: 0) > position }
        list!!.recyclerView.scrollToPosition(position)
        awaitMain { list!!.recyclerView.findViewHolderForAdapterPosition(position) != null }
        list!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        awaitMain { true }
    }

    private fun shownArgument() = activity().supportFragmentManager.findFragmentById(R.id.mainRoot)!!
        .requireArguments().getSerializable(BaseFragment.OBJECT_ID)
}
