package com.talronor.clm.mobile.eko.srb.lottery

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentModel
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.domain.user.UserContract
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

/** The dashboard's lotteries, inside EkoSrbApplication against the stand-in server. */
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
