package com.talronor.clm.mobile.eko.srb.lottery

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentModel
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.CLMMobileTheme)
            it.create()
            it.get().setContentView(FrameLayout(it.get()).apply { id = R.id.mainRoot })
            it.start().resume().visible()
        }.get()
    }

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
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

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
