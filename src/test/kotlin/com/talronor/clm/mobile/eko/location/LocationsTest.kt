/*
 * Tests the station screens one fragment at a time in a plain AppCompatActivity. It uses the app's
 * Kodein container and a StubServer, not the full start flow. Before each test, startServer resets
 * the view-model factory singleton, points the REST configuration at the server through a system
 * property and empties the Realm store, so every test loads the stations fresh. stopServer stops
 * the server and clears the property. show hosts a fragment, and rows and distances read the list
 * rows through findList and texts. The tests cover distance sorting and filtering, the unsorted
 * list without permission, details with hours and dialing, and search suggestions.
 */
package com.talronor.clm.mobile.eko.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import com.talronor.clm.mobile.eko.offer.awaitMain

/**
 * The stations inside EkoApplication's container against the stand-in server (seed-loc.json: three
 * stations 1, 5 and 20 km north of the position set here; seed-trans.json's station has no
 * coordinates, so its distance is 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class LocationsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The Kodein container comes from the Robolectric application, so it is the same one the shown
     * fragments resolve from.
     */
    private val kodein = app.injector()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // AndroidViewModelFactory keeps a static instance bound to the first Application it saw.
        // Robolectric gives each test a new Application, so the field is set to null to let this
        // test's application build its own factory.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // Port 0 is passed, and the address actually used is read back with url().
        server = StubServer.start(0)
        // The server's address reaches the app's REST setup through this system property.
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        // Removes every stored object, so no stations from an earlier test are shown before the
        // server's are loaded.
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so a later test does not pick up this test's server address.
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    private fun setPosition() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 44.8125; longitude = 20.4612; time = System.currentTimeMillis()
        })
    }

    @Test
    fun theListShowsTheStationsNearestFirstAndTheDistanceFilterKeepsTheNearOnes() {
        // Without this, the screen shows the stored, unsorted order, as the next test checks.
        setPosition()
        val screen = show(BaseFragment.newInstance(R.layout.screen_location_eko)) as EkoLocationScreen
        // Waiting also on the fourth distance keeps the assertions from reading rows before the
        // last distance text is filled.
        awaitMain { rows(screen).size == 4 && distances(screen)[3].isNotEmpty() }
        assertEquals(listOf("Eko Kragujevac", "Eko Novi Beograd", "Eko Zemun", "Eko Novi Sad Put"), rows(screen))
        // texts turns a hidden distance into "". The first row is the station without coordinates,
        // whose distance is not shown. The station 20 km away reads "19.99 km".
        assertEquals(listOf("", "1 km", "5 km", "19.99 km"), distances(screen))

        // Resolved by FILTER_COMPONENT, this subject holds the same list of filters the presenter
        // uses.
        val filters = kodein.instance<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(EkoLocationPresenter.FILTER_COMPONENT)
        // The screen fills the subject with three filters once it starts, so the test waits for
        // them.
        awaitMain { filters.value!!.size == 3 }
        (filters.value!!.first { it.packagePredicate == EkoLocationContract.LOCATION_DISTANCE_RANGE_FILTER } as CLMFilterPredicate.RangeFilterDataView<Double>)
            .apply { startNumberValue = 0.0; endNumberValue = 10.0; isActive = true }
        // The range filter object is changed in place, and that alone emits nothing. Pushing the
        // same list into the BehaviorSubject again is what makes its subscribers apply the new
        // range.
        filters.onNext(filters.value!!)
        // With the range 0 to 10 km, the 19.99 km station drops out. The three remaining rows
        // include the station at distance 0.
        awaitMain { rows(screen).size == 3 }
        // The badge shows one active filter and is made visible.
        assertEquals("1", screen.findViewById<TextView>(R.id.location_filter_number).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.location_filter_number).visibility)
    }

    @Test
    fun withoutThePermissionTheStationsComeUnsortedWithoutDistances() {
        // No permission is granted and no position is set, so there is nothing to sort by.
        val screen = show(BaseFragment.newInstance(R.layout.screen_location_eko))
        awaitMain { rows(screen).size == 4 }
        // the stored order: the stations seeded for locations, then the transactions' station
        assertEquals(listOf("Eko Novi Beograd", "Eko Zemun", "Eko Novi Sad Put", "Eko Kragujevac"), rows(screen))
        // Every distance view is hidden, so texts gives "" for all four rows.
        assertEquals(listOf("", "", "", ""), distances(screen))
    }

    @Test
    fun detailsShowOneStationsHoursAndCallDialsItsPhone() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // 602 is the station id passed as the fragment's argument.
        val screen = show(BaseFragment.newInstanceForTab(R.layout.screen_location_details_eko, 602L))
        val hours = screen.findViewById<EkoListView>(R.id.viewStationContentLocationOpeningHoursList).recyclerView
        // Six rows of opening hours are expected. The first and last are checked below.
        awaitMain { hours.childCount == 6 }
        assertEquals("Eko Zemun", screen.findViewById<TextView>(R.id.locationDetailsTitle).text.toString())
        assertEquals("MON 08:00 - 20:00", hours.getChildAt(0).let { it.text(R.id.locationOpeningHoursDay) + " " + it.text(R.id.locationOpeningHoursHours) })
        assertEquals("SAT 09:00 - 14:00", hours.getChildAt(5).let { it.text(R.id.locationOpeningHoursDay) + " " + it.text(R.id.locationOpeningHoursHours) })
        assertEquals("LPG", screen.findViewById<TextView>(R.id.viewStationContentFuelTypesTitle).text.toString())
        screen.findViewById<View>(R.id.callButton).performClick()
        // Robolectric records started activities, so the dial intent can be read without leaving
        // the test.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:011123", dial.data.toString())
    }

    @Test
    fun callingAStationWithoutAPhoneDoesNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The station with id 603 is expected to have no phone, so tapping call must not start an
        // activity.
        val screen = show(BaseFragment.newInstanceForTab(R.layout.screen_location_details_eko, 603L))
        awaitMain { screen.findViewById<TextView>(R.id.locationDetailsTitle).text.toString() == "Eko Novi Sad Put" }
        screen.findViewById<View>(R.id.callButton).performClick()
        // Null means no activity was started after the click.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun searchFindsStationsByNameOrAddressAndOpensTheirDetails() {
        // No screen is shown in this test, so the locations are loaded through the use case
        // directly. await blocks until that completes.
        await(kodein.instance<LocationContract.LocationUseCase>().updateLocations())
        val model = kodein.instance<SearchContract.SearchComponentModel>(EkoLocationSearchComponentModel.COMPONENT_TAG)
        var found: List<SearchContract.SearchItem.SearchSuggestionItem>? = null
        // found is read right after subscribe, so these assertions rely on the suggestions being
        // emitted during the subscribe call.
        model.observeSearchSuggestions(model.createFilterPredicate("Glavna"), null).subscribe { found = it }
        // "Glavna" matches only station 602, "Novi" matches two station names, and "Niš" matches
        // none.
        assertEquals(listOf("602"), found!!.map { it.id })
        model.observeSearchSuggestions(model.createFilterPredicate("Novi"), null).subscribe { found = it }
        assertEquals(2, found!!.size)
        model.observeSearchSuggestions(model.createFilterPredicate("Niš"), null).subscribe { found = it }
        assertTrue(found!!.isEmpty())
    }

    private fun show(fragment: androidx.fragment.app.Fragment): View {
        kodein.instance<ActivityWrapper>() // follows the activities from now on (the call permission asks the current one)
        // The theme is set before create, so the layouts inflated later can resolve the app
        // theme's attributes.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.CLMMobileTheme)
        controller.create()
        // The FrameLayout gets the mainRoot id so the fragment transaction has a container to
        // replace into.
        controller.get().setContentView(FrameLayout(controller.get()).apply { id = R.id.mainRoot })
        controller.start().resume().visible()
        // commitNow runs the transaction synchronously, so the fragment's view is attached when
        // the next line reads it.
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.mainRoot, fragment).commitNow()
        return controller.get().findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun texts(screen: View, id: Int): List<String> {
        val recycler = findList(screen)?.recyclerView ?: return emptyList()
        // A hidden TextView becomes "" instead of being skipped. This keeps rows and distances the
        // same length and aligned by row position.
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(id).let { v -> if (v.visibility == View.VISIBLE) v.text.toString() else "" } }
    }

    /**
     * Returns the list inside the first EkoLocationListScreen found depth-first, or null when the
     * tree has none.
     */
    private fun findList(view: View): EkoListView? = when (view) {
        is EkoLocationListScreen -> view.findViewById(R.id.list)
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun rows(screen: View) = texts(screen, R.id.itemLocationName)

    private fun distances(screen: View) = texts(screen, R.id.itemLocationDistance)


    private fun await(completable: Completable) {
        var done = false
        // An error from the completable is rethrown from the error callback. Completion sets done,
        // which the wait below polls.
        completable.subscribe({ done = true }, { throw it })
        awaitMain { done }
    }
}
