/*
 * Drives BaseNavigator on an AppCompatActivity built by Robolectric, whose content view is a
 * FrameLayout with the id mainRoot, and checks the backstack count and the current screen after
 * navigate, popBackstack and navigateToCurrentScreen. The navigator is given only the start screen
 * and the ActivityWrapper from the application's injector; the activity field serves only to
 * inspect the FragmentManager and its fragments. The four screens differ in layout and in
 * BackstackOption: the default, WITHOUT and CLEAR. The transition test reads the recorded
 * backstack entries to see which FragmentTransaction transit each TransistionOption produces.
 */
package com.talronor.clm.mobileapp.core.domain

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class BaseNavigatorTest {

    /**
     * start and home share a layout, and so do details and detailsWithout; the pairs differ only
     * in their backstack option, so a result can be traced to that option alone.
     */
    private val start = NavigationScreen(NavigationPoint(R.layout.item_spinner_date_range_type))
    private val details = NavigationScreen(NavigationPoint(R.layout.view_clm_check_box_eko))
    private val detailsWithout = NavigationScreen(NavigationPoint(R.layout.view_clm_check_box_eko), BackstackOption.WITHOUT)
    private val home = NavigationScreen(NavigationPoint(R.layout.item_spinner_date_range_type), BackstackOption.CLEAR)

    private lateinit var navigator: BaseNavigator<NavigationScreen>
    private lateinit var activity: AppCompatActivity

    @Before
    fun startActivity() {
        val activityWrapper = RuntimeEnvironment.getApplication().injector().instance<ActivityWrapper>()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create, the point at which the activity builds its window from
        // it.
        controller.get().setTheme(R.style.CLMMobileTheme)
        controller.create()
        // mainRoot is the container that the fragment is later looked up by, in the argument test.
        controller.get().setContentView(FrameLayout(controller.get()).apply { id = R.id.mainRoot })
        // The activity is resumed before the navigator is made, so every navigation runs against a
        // running activity.
        controller.start().resume()
        activity = controller.get()
        navigator = BaseNavigator(start, activityWrapper)
    }

    @Test
    fun withRecordsEachScreenAndPoppingReturnsToThePreviousOne() {
        // Before any navigation, currentScreen is the start screen given to the constructor; after
        // start and details have been shown, two entries are recorded.
        assertSame(start, navigator.currentScreen())
        navigator.navigate(start)
        navigator.navigate(details, "code-7")
        assertEquals(2, navigator.backstackEntries())
        assertSame(details, navigator.currentScreen())

        // Popping one entry leaves one, and the current screen is start again.
        navigator.popBackstack()
        assertEquals(1, navigator.backstackEntries())
        assertSame(start, navigator.currentScreen())
    }

    @Test
    fun withoutShowsTheScreenUnrecordedAndClearEmptiesTheBackstackFirst() {
        navigator.navigate(start)
        // WITHOUT shows the screen but adds no entry, so the count stays 1 while detailsWithout is
        // current.
        navigator.navigate(detailsWithout)
        assertEquals(1, navigator.backstackEntries())
        assertSame(detailsWithout, navigator.currentScreen())

        navigator.navigate(details)
        // details brings the count to 2; home has CLEAR, so the backstack is emptied first and
        // home is the only entry left.
        navigator.navigate(home)
        assertEquals(1, navigator.backstackEntries())
        assertSame(home, navigator.currentScreen())
    }

    @Test
    fun eachTransitionOptionGivesItsFragmentTransition() {
        // Entries 0 to 2 are read in order: RIGHT_TO_LEFT gives TRANSIT_FRAGMENT_OPEN, DIALOG
        // gives TRANSIT_FRAGMENT_FADE, and details, with the default option, gives TRANSIT_NONE.
        navigator.navigate(NavigationScreen(NavigationPoint(R.layout.view_clm_check_box_eko), BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
        navigator.navigate(NavigationScreen(NavigationPoint(R.layout.view_clm_check_box_eko), BackstackOption.WITH, TransistionOption.DIALOG))
        navigator.navigate(details)
        val transitions = (0 until 3).map { transitionOf(activity.supportFragmentManager.getBackStackEntryAt(it)) }
        assertEquals(listOf(FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentTransaction.TRANSIT_FRAGMENT_FADE, FragmentTransaction.TRANSIT_NONE), transitions)
    }

    // A recorded backstack entry is the transaction itself; its transition is kept in a field.
    private fun transitionOf(entry: FragmentManager.BackStackEntry): Int =
        FragmentTransaction::class.java.getDeclaredField("mTransition").apply { isAccessible = true }.getInt(entry)

    @Test
    fun theScreenArgumentReachesTheFragmentAndTheCurrentScreenIsShownAgainWithIt() {
        // After navigate(details, "code-7") there is one entry; navigateToCurrentScreen shows
        // details again with the same argument and records a second entry, hence the count of 2
        // below.
        navigator.navigate(details, "code-7")
        navigator.navigateToCurrentScreen()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainRoot)!!
        // The screen argument is stored as a Serializable under OBJECT_ID, and the layout id of
        // the NavigationPoint as an Int under VIEW_ID.
        assertEquals("code-7", fragment.requireArguments().getSerializable(BaseFragment.OBJECT_ID))
        assertEquals(R.layout.view_clm_check_box_eko, fragment.requireArguments().getInt(BaseFragment.VIEW_ID))
        assertEquals(2, navigator.backstackEntries())
    }
}
