/*
 * Tests the dashboard header and components in both the eko and srb apps, and the srb More menu,
 * for members and for guests, inside the apps' own activities against a StubServer. SRB is the
 * default application, and single tests switch to EkoApplication through @Config. Before each test
 * the static view-model factory is cleared, a server is started and its URL put into a system
 * property, and the Realm is emptied; after the test the server is stopped and the property is
 * cleared. Screens are reached by building the activity and calling the injected navigator, then
 * running awaitMain until a known view appears.
 */
package com.talronor.clm.mobile.eko.dashboard

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.DASHBOARD_SCREEN
import com.talronor.clm.mobile.eko.EkoActivity
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.EkoScreen
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.srb.EkoSrbScreen
import com.talronor.clm.mobile.eko.srb.MORE_MENU_SCREEN
import com.talronor.clm.mobile.eko.srb.DASHBOARD_SCREEN as SRB_DASHBOARD_SCREEN
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppActivity
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.injector
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import com.talronor.clm.mobile.eko.offer.awaitMain

/**
 * The dashboard (D1, D2: eko and srb) and the More menu (D7, D8: srb) inside the program's own container
 * against the stand-in server (seed-start.json: Ana Petrović, tier Premium).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbApplication::class)
class DashTest {

    private lateinit var server: StubServer
    /**
     * Read from the application of the current test every time, because each test gets a new
     * application.
     */
    private val kodein get() = RuntimeEnvironment.getApplication().injector()

    @Before
    fun startServer() {
        // The factory keeps its singleton in a static field; setting it to null by reflection
        // makes it build a new one for this test's application instead of reusing an earlier
        // test's.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        server = StubServer.start(0)
        // Points the REST configuration at this test's server; stopServer clears the property
        // again.
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        // Empties the Realm, so no logged-in user or stored data is left from a previous test.
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    private fun openMoreMenu(): EkoSrbAppActivity {
        // setup() creates, starts and resumes the activity, and only then is the navigator asked
        // to open the More menu.
        val activity = Robolectric.buildActivity(EkoSrbAppActivity::class.java).setup().get()
        kodein.instance<Architecture.Navigator<EkoSrbScreen>>().navigate(MORE_MENU_SCREEN)
        // The version text is part of the menu, so its presence means the menu has been drawn.
        awaitMain { activity.findViewById<View>(R.id.versionApp) != null }
        return activity
    }

    @Test
    fun theMoreMenuHeaderShowsTheMembersNamePointsAndStatus() {
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
        val activity = openMoreMenu()
        awaitMain { activity.text(R.id.headerMoreName) == "Ana Petrović" && activity.text(R.id.headerMoreStatus) == "Premium" }
        // Only checks that some points text is shown, not a specific number.
        awaitMain { activity.text(R.id.headerMorePoints).isNotEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.underlineImage).visibility)
    }

    @Test
    fun aGuestSeesLoginAndRegisterAndTheStatusButtonGivesTheGuestPanel() {
        val activity = openMoreMenu()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.guestHeaderLoginButton).visibility)
        // With no member logged in, the header's action button opens the guest panel in place of
        // the tiers.
        activity.findViewById<View>(R.id.headerMoreActionButton).performClick()
        var panel: EkoAnonymousBottomPanel? = null
        awaitMain {
            // The panel fragment may be added before it has a view, so only a panel whose view
            // exists counts as found.
            panel = activity.supportFragmentManager.fragments.filterIsInstance<EkoAnonymousBottomPanel>().firstOrNull()?.takeIf { it.view != null }
            panel != null
        }
        assertEquals(activity.getString(R.string.labels_menu_more_dialog_guest_message),
            panel!!.requireView().findViewById<TextView>(R.id.anonymousDescription).text.toString())
    }

    @Test
    @Config(application = EkoApplication::class)
    fun aGuestsDashboardHasTheGuestHeader() {
        // Runs under EkoApplication, so openDashboard takes the eko activity and navigator.
        val screen = openDashboard()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.guestHeaderRegisterButton).visibility)
        // The guest header replaces the member header, so the member title view is absent, not
        // just hidden.
        assertEquals(null, screen.findViewById<View>(R.id.headerDashboardTitlePlaceholder))
    }

    @Test
    fun theSrbDashboardShowsTheMembersHeaderThenTheSrbComponentsWithTheRewards() {
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
        val screen = openDashboard(srb = true)
        val state = ((screen.presenter as EkoDashboardPresenter).viewModel).state
        // The SRB order of components differs from eko's: heroImage in place of rewardTop, and
        // rewards before offers and coupons.
        assertEquals(listOf("header", "networkConnection", "heroImage", "lottery", "rewards", "offers", "coupons", "transactions"),
            state.dashboardComponents.map { it.componentModel.componentTag })
        awaitMain { screen.text(R.id.headerDashboardTitlePlaceholder) == "Ana Petrović" && screen.text(R.id.headerDashboardStatus) == "Premium" }
        // Keeps only the digits, so grouping separators or labels in the shown points do not
        // matter.
        awaitMain { screen.text(R.id.headerDashboardPoints).filter { it.isDigit() } == "12500" }
        val tracker = screen.findViewById<ProgressBar>(R.id.headerDashboardProgressTracker)
        // The tracker's maximum and its progress both come from the seeded tier data.
        awaitMain { tracker.max == 5000 && tracker.progress == 1200 }
        screen.findViewById<EkoListView>(R.id.dashboardList).recyclerView.scrollToPosition(3)
        // the rewards lie below the first screen: scrolled to, their recycled view restarts them
        awaitMain { screen.findViewById<View>(R.id.rewardsDashboardComponentList)?.text(R.id.itemTitle) == "Coffee mug" }
    }

    @Test
    fun aGuestsSrbDashboardHasTheGuestHeader() {
        val screen = openDashboard(srb = true)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.guestHeaderLoginButton).visibility)
        assertEquals(null, screen.findViewById<View>(R.id.headerDashboardTitlePlaceholder))
    }

    private fun openDashboard(srb: Boolean = false): EkoDashboardScreen {
        // The app flag chooses the activity and the navigator's screen type together; the two apps
        // use different screen types, so each needs its own navigator.
        val activity = if (srb) Robolectric.buildActivity(EkoSrbAppActivity::class.java).setup().get()
            .also { kodein.instance<Architecture.Navigator<EkoSrbScreen>>().navigate(SRB_DASHBOARD_SCREEN) }
        else Robolectric.buildActivity(EkoActivity::class.java).setup().get()
            .also { kodein.instance<Architecture.Navigator<EkoScreen>>().navigate(DASHBOARD_SCREEN) }
        var screen: EkoDashboardScreen? = null
        // The dashboard screen is the parent of its main layout; the safe cast lets awaitMain keep
        // polling until that parent is the screen.
        awaitMain { screen = activity.findViewById<View>(R.id.dashboardMainLayout)?.parent as? EkoDashboardScreen; screen != null }
        return screen!!
    }

    /**
     * Gives an empty string when the view is missing, so awaitMain conditions can compare without
     * null checks.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString() ?: ""
}
