/*
 * Drives the eko program through ProgramStart as a user would. After each tap, back press or
 * intent it checks which screen object the navigator reports and whether the bottom menu shows.
 * Every test builds its own ProgramStart in the field initialiser and stops it afterwards, so no
 * activity or server outlives a test. awaitMain is used where the screen follows background work,
 * such as guest entry or logout.
 */
package com.talronor.clm.mobile.eko

import android.content.Intent
import android.net.Uri
import android.view.View
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughScreen
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The eko program from its start (EkoActivity under EkoApplication, against the stand-in server): the
 * first screen, the bottom menu and the More links with their guest rule, the back rules, route actions,
 * the reset link and logout, each reached by the taps a user makes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class EkoRouterTest {

    private val program = ProgramStart.eko()
    private val kodein = program.kodein
    private val current get() = program.current
    private val activity get() = program.activity

    @After
    fun stopServer() = program.stop()

    @Test
    fun aNewUserStartsOnTheWalkthroughAndAMemberOnTheDashboardWhereBackSendsTheAppAway() {
        program.launch()
        assertSame(WALKTHROUGH_SCREEN, current)
        assertTrue(program.shown() is EkoWalkthroughScreen)
        assertEquals(View.GONE, activity.menu.visibility)

        // A second launch in the same test logs the seeded member in first and builds a new
        // activity.
        program.launch(member = true)
        assertSame(DASHBOARD_SCREEN, current)
        assertTrue(activity.menu.isShow() && activity.menu.getChildAt(0).isSelected)
        program.back()
        assertTrue(shadowOf(activity).isTaskMovedToBack && !activity.isFinishing)
    }

    @Test
    fun theBottomMenuAndTheMoreLinksOpenTheirScreensAndBackLeadsToTheDashboard() {
        program.launch(member = true)
        // Slot 2 is the card button: the navigator stays on the dashboard.
        activity.menu.getChildAt(2).performClick()
        assertSame(DASHBOARD_SCREEN, current)
        activity.menu.getChildAt(3).performClick()
        assertSame(LOCATION_SCREEN, current)
        assertTrue(activity.menu.getChildAt(3).isSelected)
        activity.menu.getChildAt(4).performClick()
        assertSame(MORE_MENU_SCREEN, current)

        // Row 5 opens the family list, which is shown without the bottom menu. Back returns to
        // More with the menu again, and a second back returns to the dashboard.
        program.tapRow(5)
        assertSame(FAMILY_LIST_SCREEN, current)
        assertEquals(View.GONE, activity.menu.visibility)
        program.back()
        assertSame(MORE_MENU_SCREEN, current)
        assertTrue(activity.menu.isShow())
        program.back()
        assertSame(DASHBOARD_SCREEN, current)
    }

    @Test
    fun aGuestOpensOnlyTheMoreLinksOpenToGuests() {
        program.launch()
        activity.findViewById<View>(R.id.visitAsGuest).performClick()
        awaitMain { current == DASHBOARD_SCREEN }
        activity.menu.getChildAt(4).performClick()

        // Row 2 is closed to guests: the navigator stays on More and the guest panel opens, while
        // row 9 opens the FAQ.
        program.tapRow(2)
        awaitMain { activity.supportFragmentManager.fragments.any { it is EkoAnonymousBottomPanel } }
        assertSame(MORE_MENU_SCREEN, current)
        program.tapRow(9)
        assertSame(FAQ_SCREEN, current)
    }

    @Test
    fun routeActionsNeedASessionAndTheResetLinkEndsIt() {
        program.launch()
        activity.presenter.onRouteIntent(BaseRouter.RouteAction("REWARDS", "R1"))
        assertSame(LOGIN_SCREEN, current)

        program.login()
        activity.presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "12"))
        assertSame(LOCATION_DETAILS_SCREEN, current)
        // The numeric id arrives as the Long 12 in the screen's OBJECT_ID argument; "abc" cannot
        // be an id, so the locations list opens instead.
        assertEquals(12L, program.shownArgument())
        activity.presenter.onRouteIntent(BaseRouter.RouteAction("LOCATIONS", "abc"))
        assertSame(LOCATION_SCREEN, current)
        activity.presenter.onRouteIntent(BaseRouter.RouteAction("messageDetails", "abc"))
        assertSame(MESSAGE_BOARD_SCREEN, current)

        // A forgot-password link delivered as a new intent, followed by a pause and resume, opens
        // the password change screen and ends the session in the background.
        program.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://loyalty.example/forgot-password?token=t1"))).pause().resume()
        assertSame(CHANGE_PASSWORD, current)
        awaitMain { !kodein.instance<UserContract.UserUseCase>().isLoggedIn() }
    }

    @Test
    fun logoutFromMyAccountStartsAgainOnTheWalkthroughWhereBackLeavesTheApp() {
        program.launch(member = true)
        activity.menu.getChildAt(4).performClick()
        program.tapRow(0)
        assertSame(CUSTOMER_DETAILS_SCREEN, current)
        // The logout row lies below the visible rows, so the list is scrolled and the test waits
        // for the row to be bound; its parent is the view that takes the tap.
        activity.findViewById<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(4)
        awaitMain { activity.findViewById<View>(R.id.itemMyAccountLogoutTitle) != null }
        (activity.findViewById<View>(R.id.itemMyAccountLogoutTitle).parent as View).performClick()

        awaitMain { current == WALKTHROUGH_SCREEN }
        // The walkthrough is then the single back stack entry, so back finishes the activity
        // instead of moving the task away.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        program.back()
        assertTrue(activity.isFinishing)
    }
}
