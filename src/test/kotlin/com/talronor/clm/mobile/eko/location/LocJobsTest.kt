/*
 * Drives the station flows through the whole app started by ProgramStart. Each test opens the
 * stations screen from bottom slot 3, then checks one of these: the list order, the details
 * reached by a list tap, a Huawei map marker or a search suggestion, the dial intent, or the fuel
 * filter. openStations grants the location permission and fixes a GPS position before launching as
 * a member, so the list can be sorted by distance. stations and listScreen read the visible rows
 * by walking the shown view tree. navigateFromHuaweiMarker is shared with other tests and sets a
 * process-wide property, which tearDown clears after every test.
 */
package com.talronor.clm.mobile.eko.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.FILTER_SCREEN
import com.talronor.clm.mobile.eko.LOCATION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.LOCATION_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.SEARCH_SCREEN
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.location.data.model.Location
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.SupportMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The LOC jobs from the eko program's start (bottom slot 3), the device 1, 5 and 20 km south of the
 * seeded stations (seed-loc.json; seed-trans.json's station has no coordinates, so its distance is 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class LocJobsTest {
    /**
     * JUnit 4 makes a new instance of the class for each test, so each test gets its own program,
     * and tearDown stops it.
     */
    private val program = ProgramStart.eko()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        program.stop()
        // navigateFromHuaweiMarker sets this property for the whole process. If it were left set,
        // later tests in the same run would start as on a Huawei device.
        System.clearProperty(HuaweiApiAvailability.HUAWEI_DEVICE_PROPERTY) // other tests run on a device without HMS
    }

    // L1
    @Test
    fun theStationsTabListsTheStationsNearestFirst() {
        openStations()
        // Only the first three rows are checked. The station without coordinates has distance 0,
        // so it sorts first, ahead of the stations at 1 and 5 km.
        awaitMain { stations().take(3) == listOf("Eko Kragujevac", "Eko Novi Beograd", "Eko Zemun") }
    }

    // L2, L4
    @Test
    fun aStationsMarkerOnTheHuaweiMapOpensItsPanelWhoseNavigateOpensItsDetails() {
        // The helper returns the marker names sorted alphabetically, so this list is alphabetical,
        // not by distance. Eko Kragujevac is not among the three markers.
        assertEquals(listOf("Eko Novi Beograd", "Eko Novi Sad Put", "Eko Zemun"), navigateFromHuaweiMarker(program, LOCATION_SCREEN))
        program.await(LOCATION_DETAILS_SCREEN)
        // 602 is the id the details screen gets for Eko Zemun, the marker whose panel was used.
        assertEquals(602L, program.shownArgument())
    }

    // L3
    @Test
    fun aStationTappedInTheListOpensItsDetails() {
        openStations()
        program.tapText("Eko Zemun")
        program.await(LOCATION_DETAILS_SCREEN)
        assertEquals(602L, program.shownArgument())
    }

    // L5
    @Test
    fun callOnAStationsDetailsDialsItsPhone() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        openStations()
        program.tapText("Eko Zemun")
        awaitMain { program.view<TextView>(R.id.locationDetailsTitle).text.toString() == "Eko Zemun" }
        program.tap(R.id.callButton)
        assertEquals("tel:011123", shadowOf(app).nextStartedActivity.data.toString())
    }

    // L6
    @Test
    fun aFuelChosenInTheFilterKeepsTheStationsThatSellIt() {
        openStations()
        awaitMain { stations().isNotEmpty() } // the stations are in
        // The filter is opened only after rows exist, so the choice is applied to a loaded list.
        program.tap(R.id.location_filter_root)
        program.await(FILTER_SCREEN)
        program.tapText("LPG") // the fuels of the seeded stations: Diesel, LPG
        program.tap(R.id.show)
        program.await(LOCATION_SCREEN)
        // After LPG is chosen, Eko Zemun is the only row left, so it is the one seeded station
        // that sells LPG.
        awaitMain { stations() == listOf("Eko Zemun") }
    }

    // L7
    @Test
    fun aSearchSuggestionOpensItsStation() {
        openStations()
        program.tap(R.id.location_search)
        program.await(SEARCH_SCREEN)
        // "Glavna" matches one station by address. The first suggestion is tapped, and the shown
        // argument 602 confirms it is Eko Zemun.
        program.view<EkoEditText>(R.id.searchInputText).editText.setText("Glavna")
        program.tapRow(0, R.id.searchItemsList)
        program.await(LOCATION_DETAILS_SCREEN)
        assertEquals(602L, program.shownArgument())
    }

    /**
     * The permission, the enabled GPS provider and the last-known fix must all be in place before
     * launch, because the stations screen is created during the start and tab taps.
     */
    private fun openStations() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, android.location.Location(LocationManager.GPS_PROVIDER).apply {
            // This is the same position that LocationsTest sets. The time is the current clock.
            latitude = 44.8125; longitude = 20.4612; time = System.currentTimeMillis()
        })
        program.launch(member = true)
        program.tapSlot(3)
        program.await(LOCATION_SCREEN)
        (program.view<ViewGroup>(R.id.locationTabLayout).getChildAt(0) as ViewGroup).getChildAt(1).performClick() // the List tab
    }

    /** The station names of the List tab, in its order. */
    private fun stations(): List<String> {
        // Returns an empty list instead of failing when nothing is shown or the list screen is not
        // in the tree yet. This lets awaitMain conditions call it before the screen is built. Only
        // the RecyclerView's attached children are read, so rows that were never laid out are
        // missing.
        val list = listScreen(program.shown() ?: return emptyList())?.findViewById<EkoListView>(R.id.list)?.recyclerView ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.itemLocationName)?.text?.toString() }
    }

    /**
     * Depth-first search that returns the first EkoLocationListScreen in child order, or null if
     * the tree has none.
     */
    private fun listScreen(view: View): EkoLocationListScreen? = when (view) {
        is EkoLocationListScreen -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listScreen(view.getChildAt(it)) }
        else -> null
    }
}

/**
 * On a Huawei device (the HMS stand-ins' setting, which tearDown clears) from the program's start: the stations
 * screen's map, Eko Zemun's marker tapped, its panel shown, and the panel's Navigate tapped. Gives the markers' stations.
 */
internal fun navigateFromHuaweiMarker(program: ProgramStart, stations: Any): List<String> {
    // The property must be set before launch so the start sees a Huawei device.
    System.setProperty(HuaweiApiAvailability.HUAWEI_DEVICE_PROPERTY, "true")
    program.launch(member = true)
    program.tapSlot(3)
    program.await(stations)
    var fragment: SupportMapFragment? = null
    // The lookup repeats until a SupportMapFragment is among the program's fragments.
    awaitMain { fragment = program.fragments().filterIsInstance<SupportMapFragment>().firstOrNull(); fragment != null }
    var map: HuaweiMap? = null
    // The map arrives through the callback. The next wait also covers the case where the callback
    // comes later.
    fragment!!.getMapAsync { map = it }
    awaitMain { map?.markers?.size == 3 }
    // Each marker's tag holds its Location. A marker with any other tag would make this cast
    // throw.
    map!!.click(map!!.markers.first { (it.tag as Location).name == "Eko Zemun" })
    val panel = program.panel<EkoLocationBottomPanel>()
    awaitMain { panel.findViewById<TextView>(R.id.viewStationContentLocationName).text.toString() == "Eko Zemun" }
    program.find<View>(R.id.navigateButton).performClick()
    // The names are sorted, so the result does not depend on the order the markers were added.
    return map!!.markers.map { (it.tag as Location).name }.sorted()
}
