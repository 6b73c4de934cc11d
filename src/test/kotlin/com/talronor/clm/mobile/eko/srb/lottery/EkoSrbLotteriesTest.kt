package com.talronor.clm.mobile.eko.srb.lottery

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.awaitMain
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentModel
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The srb lotteries screen and the dashboard's lotteries, inside EkoSrbApplication against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbApplication::class, qualifiers = "h1600dp")
class EkoSrbLotteriesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    private lateinit var server: StubServer
    private val activity by lazy {
        screenActivity()
    }

    @Before
    fun start() {
        server = startStandIn(kodein)
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun theListHasATabForAllAndForEachCategory() {
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainRoot, BaseFragment.newInstance(R.layout.screen_lotteries_srb)).commitNow()
        val screen = activity.findViewById<EkoSrbLotteriesScreen>(R.id.screenLotteries)
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.lotteriesViewPager)
        awaitMain { pager.adapter!!.count == 3 && names(pager.getChildAt(0) as EkoListView).size == 5 }
        assertEquals(listOf("All", "Draws", "Games"), (0 until 3).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(listOf("Summer", "Points", "Wheel", "Scratch", "Lucky code"), names(pager.getChildAt(0) as EkoListView))
    }

    @Test
    fun theDashboardShowsTheLotteries() {
        val root = activity.findViewById<FrameLayout>(R.id.mainRoot)
        val view = LayoutInflater.from(activity).inflate(R.layout.view_lottery_dashboard_component_eko, root, false).also { root.addView(it) }
        EkoLotteryDashboardComponentController(EkoLotteryDashboardComponentModel(kodein.instance(), kodein.instance(), kodein.instance(), "lottery"))
            .attachView(view)
        val list = view.findViewById<EkoListView>(R.id.lotteryDashboardComponentList)
        awaitMain { list.recyclerView.adapter?.itemCount == 5 && names(list).isNotEmpty() }
        assertEquals("Summer", names(list).first())
    }

    private fun names(list: EkoListView): List<String> {
        val rows: RecyclerView = list.recyclerView
        return (0 until rows.childCount).map {
            rows.getChildAt(it).let { row -> (row.findViewById<TextView>(R.id.itemLotteryName) ?: row.findViewById(R.id.itemTitle)).text.toString() }
        }
    }

}
