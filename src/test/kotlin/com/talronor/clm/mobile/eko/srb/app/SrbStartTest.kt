package com.talronor.clm.mobile.eko.srb.app

import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EkoSrbScreen
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.WALKTHROUGH_SCREEN
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbStartTest {
    init {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }
    private val kodein = RuntimeEnvironment.getApplication().injector()
    private val server = startStandIn(kodein)
    private val navigator = kodein.instance<Architecture.Navigator<EkoSrbScreen>>()

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun aNewUserStartsOnTheWalkthrough() {
        val activity = Robolectric.buildActivity(EkoSrbAppActivity::class.java).setup().get()
        awaitMain { navigator.currentScreen() != null }
        println("SHOWN " + navigator.currentScreen() + " view " + activity.supportFragmentManager.findFragmentById(R.id.mainRoot)?.view)
        assertEquals(WALKTHROUGH_SCREEN, navigator.currentScreen())
    }
}
