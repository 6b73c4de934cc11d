package com.talronor.clm.mobile.eko

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The eko program from its start (EkoActivity under EkoApplication, against the stand-in server): the
 * first screen, the bottom menu and the More links with their guest rule, the back rules, route actions,
 * the reset link and logout, each reached by the taps a user makes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class EkoRouterTest {

    private lateinit var server: StubServer
    private val kodein get() = RuntimeEnvironment.getApplication().injector()
    private val current get() = kodein.instance<Architecture.Navigator<EkoScreen>>().currentScreen()
    private lateinit var controller: ActivityController<EkoActivity>
    private val activity get() = controller.get()

    @Before
    fun startServer() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        server = startStandIn(kodein)
    }

    @After
    fun stopServer() = stopStandIn(server)

    @Test
    fun aNewUserStartsOnTheWalkthroughAndAMemberOnTheDashboardWhereBackSendsTheAppAway() {
        launch()
        assertSame(WALKTHROUGH_SCREEN, current)
        assertTrue(shown() is EkoWalkthroughScreen)
        assertEquals(View.GONE, activity.menu.visibility)

        login()
        launch()
        assertSame(DASHBOARD_SCREEN, current)
        assertTrue(activity.menu.isShow() && activity.menu.getChildAt(0).isSelected)
        back()
        assertTrue(shadowOf(activity).isTaskMovedToBack && !activity.isFinishing)
    }

    @Test
    fun theBottomMenuAndTheMoreLinksOpenTheirScreensAndBackLeadsToTheDashboard() {
        login()
        launch()
        activity.menu.getChildAt(2).performClick()
        assertSame(DASHBOARD_SCREEN, current)
        activity.menu.getChildAt(3).performClick()
        assertSame(LOCATION_SCREEN, current)
        assertTrue(activity.menu.getChildAt(3).isSelected)
        activity.menu.getChildAt(4).performClick()
        assertSame(MORE_MENU_SCREEN, current)

        tapMoreLink(5)
        assertSame(FAMILY_LIST_SCREEN, current)
        assertEquals(View.GONE, activity.menu.visibility)
        back()
        assertSame(MORE_MENU_SCREEN, current)
        assertTrue(activity.menu.isShow())
        back()
        assertSame(DASHBOARD_SCREEN, current)
    }

    @Test
    fun aGuestOpensOnlyTheMoreLinksOpenToGuests() {
        launch()
        activity.findViewById<View>(R.id.visitAsGuest).performClick()
        awaitMain { current == DASHBOARD_SCREEN }
        activity.menu.getChildAt(4).performClick()

        tapMoreLink(2)
        awaitMain { activity.supportFragmentManager.fragments.any { it is EkoAnonymousBottomPanel } }
        assertSame(MORE_MENU_SCREEN, current)
        tapMoreLink(9)
        assertSame(FAQ_SCREEN, current)
    }

    @Test
    fun routeActionsNeedASessionAndTheResetLinkEndsIt() {
        launch()
        activity.presenter.onRouteIntent(BaseRouter.RouteAction("REWARDS", "R1"))
        assertSame(LOGIN_SCREEN, current)

        login()
        activity.presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "12"))
        assertSame(LOCATION_DETAILS_SCREEN, current)
        assertEquals(12L, (activity.supportFragmentManager.findFragmentById(R.id.mainRoot) as BaseFragment).requireArguments().getSerializable(BaseFragment.OBJECT_ID))
        activity.presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "abc"))
        assertSame(LOCATION_SCREEN, current)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://loyalty.example/forgot-password?token=t1"))).pause().resume()
        assertSame(CHANGE_PASSWORD, current)
        awaitMain { !kodein.instance<UserContract.UserUseCase>().isLoggedIn() }
    }

    @Test
    fun logoutFromMyAccountStartsAgainOnTheWalkthroughWhereBackLeavesTheApp() {
        login()
        launch()
        activity.menu.getChildAt(4).performClick()
        tapMoreLink(0)
        assertSame(CUSTOMER_DETAILS_SCREEN, current)
        activity.findViewById<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(4)
        awaitMain { activity.findViewById<View>(R.id.itemMyAccountLogoutTitle) != null }
        (activity.findViewById<View>(R.id.itemMyAccountLogoutTitle).parent as View).performClick()

        awaitMain { current == WALKTHROUGH_SCREEN }
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        back()
        assertTrue(activity.isFinishing)
    }

    private fun launch() {
        controller = Robolectric.buildActivity(EkoActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login() = kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.mainRoot)?.view

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapMoreLink(position: Int) {
        val list = activity.findViewById<EkoListView>(R.id.list).recyclerView
        list.scrollToPosition(position)
        awaitMain { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
