package com.talronor.clm.mobile.eko.srb.dashboard

import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.dashboard.component
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobile.eko.util.component.EkoListView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The srb-only dashboard job (DASH) from the srb program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbDashJobsTest {
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    @Test // D3: the member's three hero images (the guests' slider has one)
    fun aMembersDashboardShowsTheMembersHeroImages() {
        program.launch(member = true)
        val images = program.component(1).findViewById<EkoListView>(R.id.heroImageDashboardComponentList).recyclerView
        awaitMain { images.adapter?.itemCount == 3 }
    }
}
