package com.talronor.clm.mobile.eko.srb.location

import com.huawei.hms.api.HuaweiApiAvailability
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.location.navigateFromHuaweiMarker
import com.talronor.clm.mobile.eko.srb.LOCATION_NAVIGATE
import com.talronor.clm.mobile.eko.srb.LOCATION_SCREEN
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The LOC jobs from the srb program's start (bottom slot 3), on a Huawei device (the HMS stand-ins' setting). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbLocJobsTest {
    private val program = ProgramStart.srb()

    @After
    fun tearDown() {
        program.stop()
        System.clearProperty(HuaweiApiAvailability.HUAWEI_DEVICE_PROPERTY) // other tests run on a device without HMS
    }

    @Test // L2, L4
    fun aStationsMarkerOnTheHuaweiMapOpensItsPanelWhoseNavigateOpensItsDetails() {
        assertEquals(listOf("Eko Novi Beograd", "Eko Novi Sad Put", "Eko Zemun"), navigateFromHuaweiMarker(program, LOCATION_SCREEN))
        program.await(LOCATION_NAVIGATE)
        assertEquals(602L, program.shownArgument())
    }
}
