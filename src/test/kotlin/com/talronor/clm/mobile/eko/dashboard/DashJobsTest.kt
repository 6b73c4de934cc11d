package com.talronor.clm.mobile.eko.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.MORE_MENU_SCREEN
import com.talronor.clm.mobile.eko.POINTS_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.TIERS_SCREEN
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.transaction.TransactionContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dashboard jobs (DASH) from the eko program's start, with the taps a user makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class DashJobsTest {
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    @Test // D1
    fun aMembersDashboardShowsTheHeaderThenTheComponentsInTheProgramsOrder() {
        program.launch(member = true)
        val screen = program.view<View>(R.id.dashboardMainLayout).parent as EkoDashboardScreen
        assertEquals(listOf("header", "networkConnection", "rewardTop", "lottery", "coupons", "offers", "rewards", "transactions"),
            (screen.presenter as EkoDashboardPresenter).viewModel.state.dashboardComponents.map { it.componentModel.componentTag })
        awaitMain { program.view<EkoListView>(R.id.dashboardList).recyclerView.adapter?.itemCount == 7 }
    }

    @Test // D2
    fun theHeaderShowsTheMemberAndItsPointsOpenThePointsScreen() {
        program.launch(member = true)
        awaitMain { text(program.activity.window.decorView, R.id.headerDashboardTitlePlaceholder) == "Ana Petrović" &&
            text(program.activity.window.decorView, R.id.headerDashboardStatus) == "Premium" }
        val name = program.view<View>(R.id.headerDashboardTitlePlaceholder)
        val at = IntArray(2).also(name::getLocationOnScreen)
        assertTrue(name.width > 0 && at[0] + name.width <= program.activity.window.decorView.width)
        program.tap(R.id.headerDashboardPointsRoot)
        program.await(POINTS_SCREEN)
    }

    @Test // D1: the transactions component lists the member's latest three, not a household member's stored beside them
    fun theDashboardsLatestTransactionsAreTheMembersOwn() {
        program.launch(member = true)
        var stored = false
        program.kodein.instance<TransactionContract.TransactionUseCase>().updateTransactions(1002).subscribe { stored = true } // Marko's
        awaitMain { stored }
        val list = program.component(6).findViewById<EkoListView>(R.id.offersDashboardComponentList).recyclerView
        awaitMain { (0 until list.childCount).map { text(list.getChildAt(it), R.id.itemTitle) } == listOf("Redemption", "Fuel purchase", "Points transfer") }
    }

    @Test // D4
    fun offlineTheDashboardShowsTheNoConnectionBanner() {
        program.login()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        program.launch()
        val banner = program.component(0) as ViewGroup
        awaitMain { banner.getChildAt(0).isShown }
    }

    @Test // D8
    fun theMoreMenuHeaderShowsTheMemberAndItsStatusButtonOpensTheTiers() {
        program.launch(member = true)
        program.tapSlot(4)
        program.await(MORE_MENU_SCREEN)
        awaitMain { text(program.activity.window.decorView, R.id.headerMoreName) == "Ana Petrović" }
        program.tap(R.id.headerMoreActionButton)
        program.await(TIERS_SCREEN)
    }

    @Test // D8: the More menu's footer
    fun theMoreMenuFooterShowsTheAppsVersion() {
        program.launch(member = true)
        program.tapSlot(4)
        awaitMain { text(program.activity.window.decorView, R.id.versionApp) == "Version 1.2.37" }
    }
}

/** The text of the view with this id under the view, if there. */
internal fun text(view: View, id: Int): String? = view.findViewById<TextView>(id)?.text?.toString()

/** The text view showing exactly this text under root (the shown screen by default), once there. */
internal fun ProgramStart.textView(text: String, root: () -> View? = { shown() }): TextView {
    var hit: TextView? = null
    awaitMain { hit = root()?.let { findText(it, text) }; hit != null }
    return hit!!
}

private fun findText(view: View, text: String): TextView? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** The list row that shows this text under root (the shown screen by default). */
internal fun ProgramStart.rowWith(text: String, root: () -> View? = { shown() }): View {
    var row: View = textView(text, root)
    while (row.parent !is RecyclerView) row = row.parent as View
    return row
}

/** Taps the list row that shows this text. */
internal fun ProgramStart.tapRowWith(text: String, root: () -> View? = { shown() }) {
    rowWith(text, root).performClick()
    awaitMain { true }
}

/** The dashboard's component at this position of its list (the header stands above it), scrolled to. */
internal fun ProgramStart.component(position: Int): View {
    val list = view<EkoListView>(R.id.dashboardList).recyclerView
    awaitMain { (list.adapter?.itemCount ?: 0) > position }
    list.scrollToPosition(position)
    awaitMain { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** A user's pause between two taps, longer than the window in which the screens drop repeated taps. */
internal fun pause() = Thread.sleep(600)
