/*
 * Exercises member-area view models and screens against a local StubServer with the seeded member
 * logged in: the e-mail edit, srb preferences and tiers, the core tiers list, srb consents and the
 * identifier request. Before each test the factory singleton is reset, the server started and its
 * URL published as a system property, Realm wiped and the login completed; afterwards the view
 * models are cleared and the server stopped. View models share one ViewModelStore. Results are
 * checked through LiveData events, views found on screen, or customer data fetched again from the
 * server by awaitServer.
 */
package com.talronor.clm.mobile.eko.member

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talronor.clm.mobile.eko.EkoActivity
import com.talronor.clm.mobile.eko.member.presentation.requestIdentifier.EkoRequestIdentifierViewModel
import com.talronor.clm.mobile.eko.srb.CUSTOMER_PREFERENCES_SCREEN
import com.talronor.clm.mobile.eko.srb.TIERS_SCREEN
import com.talronor.clm.mobile.eko.srb.settings.EkoSrbSettingsViewModel
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppActivity
import com.talronor.clm.mobileapp.core.Architecture
import org.robolectric.Robolectric
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.member.presentation.edit.EkoEditCustomerViewModel
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.presentation.tiers.TiersScreen
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import com.talronor.clm.mobile.eko.offer.awaitMain

/**
 * My account's edits and the consents inside EkoApplication against the stand-in server (the seeded
 * Ana: Mrs Ana Petrović, all marketing consents given); each change is read back from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class MemberTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds every view model a test creates, so tearDown can clear them all at once.
     */
    private val store = ViewModelStore()
    private lateinit var server: StubServer

    @Before
    fun logIn() {
        // AndroidViewModelFactory caches its first instance in the static _instance field; setting
        // it to null by reflection stops getInstance from handing back a factory bound to an
        // earlier test's application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // start(0) is given no fixed port, and the address is then read back from the running
        // server through url().
        server = StubServer.start(0)
        // Set before the login below, which is the first call in setup that goes to the server.
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        // Deletes every stored Realm object, so customer or sync data kept by an earlier test
        // cannot answer in place of the server.
        Realm.getInstance(app.injector().instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
        // blockingAwait holds the test thread until the login completes or rethrows its error, so
        // every test starts logged in.
        app.injector().instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() {
        // Clearing the store runs each view model's onCleared before the server they talk to is
        // stopped.
        store.clear()
        server.stop()
        // Removes the URL so a later test class cannot point at this stopped server.
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun aMalformedEmailIsRefusedWithItsMessageAndNotSent() {
        // "EMAIL" is the route passed to the edit view model's constructor; editor returns only
        // once the customer's address has loaded.
        val viewModel = editor("EMAIL")
        val events = ArrayList<Any>()
        viewModel.eventLiveData.observeForever { events += it }
        // The e-mail is changed in place on the loaded state, then saved through onEditCustomer.
        viewModel.state.customerDetails!!.address!!.email = "ana@"
        viewModel.onEditCustomer()

        // One idle delivers the posted events; the refusal is expected at once, with no wait on
        // the server.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Enter a valid e-mail address."), events.filterIsInstance<ErrorResult>().map { it.cause.message })
        // Fetching from the server still gives the original e-mail, which shows the malformed one
        // was never sent.
        assertEquals("ana@example.com", awaitServer { it.address?.email })
    }

    @Test
    @Config(application = EkoSrbApplication::class)
    fun preferencesShowEachAttributeByItsType() {
        // setup() takes the activity through create, start, resume and visible before the
        // navigator is asked for a screen.
        val activity = Robolectric.buildActivity(EkoSrbAppActivity::class.java).setup().get()
        navigator().navigate(CUSTOMER_PREFERENCES_SCREEN)
        // texts is reassigned on every poll, so the assertion message below shows the last labels
        // read.
        var texts = emptyList<String>()
        // Polls until the list exists and shows "Diesel"; findViewById gives null before the
        // screen is inflated, and orEmpty turns that into an empty list.
        awaitMain {
            texts = activity.findViewById<View>(R.id.preferencesList)?.let { labels(it) }.orEmpty()
            "Diesel" in texts
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Favourite fuel", "Add Newsletter", "Partner car wash", "Yes")))
    }

    @Test
    @Config(application = EkoSrbApplication::class)
    fun tiersShowTheMembersStatusItsProgressAndEveryTier() {
        val activity = Robolectric.buildActivity(EkoSrbAppActivity::class.java).setup().get()
        navigator().navigate(TIERS_SCREEN)
        // Waits for both tabs and for the main layout to be visible before the status and the
        // progress are read.
        awaitMain { activity.findViewById<EkoTabLayout>(R.id.tabLayout)?.tabCount == 2 && activity.findViewById<View>(R.id.tierMainLayout).visibility == View.VISIBLE }
        assertEquals("Premium", activity.findViewById<TextView>(R.id.myStatus).text.toString())
        val tracker = activity.findViewById<CLMProgressBar>(R.id.progressTracker)
        // Progress and max are compared as one list, so a failure shows both values side by side.
        assertEquals(listOf(1200, 5000), listOf(tracker.progress, tracker.max))
        assertTrue(activity.findViewById<TextView>(R.id.description).text.startsWith("Standard:"))
    }

    @Test
    fun theCoreTiersScreenListsTheSchemasTiersAndMarksTheMembers() {
        val activity = Robolectric.buildActivity(EkoActivity::class.java).setup().get()
        // The core tiers screen is reached through its ENTRY name wrapped in a NavigationScreen,
        // rather than through an srb screen constant.
        navigator().navigate(Architecture.Navigator.NavigationScreen(TiersScreen.ENTRY))
        // lazy defers collecting the cards until after the wait below, once the list has its two
        // children; each child is cast to CardView.
        val rows by lazy { activity.findViewById<EkoListView>(R.id.listTier).recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) as CardView } } }
        awaitMain { activity.findViewById<EkoListView>(R.id.listTier)?.recyclerView?.childCount == 2 && activity.findViewById<TextView>(R.id.tierHeaderTitle).text.toString() == "Premium" }
        assertEquals(listOf("Standard", "Premium"), rows.map { it.findViewById<TextView>(R.id.tierTitle).text.toString() })
        // Only the second row, the member's Premium tier, shows the selected mark; the other row
        // is INVISIBLE and so keeps its space.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tierSelectedText).visibility })
        // The member's tier card is filled with the primary colour.
        assertEquals(activity.getColor(R.color.primary_color), rows[1].cardBackgroundColor.defaultColor)
    }

    @Test
    @Config(application = EkoSrbApplication::class)
    fun srbMarketingConsentTakesItsChannelsAndDataAnalysisOnlyItself() {
        // Waits until the permissions have loaded, so the withdrawal is sent from the loaded
        // consents.
        val viewModel = viewModel<EkoSrbSettingsViewModel>()
        awaitMain { viewModel.state.permissions != null }
        viewModel.sendMarketingPermission(false)
        // Polls the server until the first channel flag reads false, then expects all seven flags
        // to be off after that single marketing withdrawal.
        val off = awaitServer { (it.permissions as EkoPermissions).takeIf { p -> !p.viber } }
        assertEquals(List(7) { false }, with(off) { listOf(viber, sms, email, adverts, info, push, segmentation) })

        // Waits for the view model's own state to show the withdrawal before the next send.
        awaitMain { viewModel.state.permissions?.sms == false }
        viewModel.sendPermissionDataAnalysis(true)
        val on = awaitServer { (it.permissions as EkoPermissions).takeIf { p -> p.segmentation } }
        // Turning data analysis on sets segmentation only, while the first channel flag stays off.
        assertEquals(listOf(false, true), listOf(on.viber, on.segmentation))
    }

    @Test
    fun anUnknownCardIsRefused() {
        val viewModel = viewModel<EkoRequestIdentifierViewModel>()
        val events = events(viewModel)
        // The request goes to the server; exactly one ErrorResult must come back, carrying the
        // server's IDENTIFIER_NOT_FOUND code.
        viewModel.requestIdentifier("123")
        awaitMain { events.any { it is ErrorResult } }
        assertEquals("IDENTIFIER_NOT_FOUND", (events.filterIsInstance<ErrorResult>().single().cause as ApiError).error)
    }

    /**
     * The reified T lets the class be passed to the provider; AndroidViewModelFactory builds view
     * models whose constructor takes only the Application.
     */
    private inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[T::class.java]

    /**
     * Collects every event the view model posts; observeForever needs no lifecycle owner, so
     * events arrive whenever the main looper is idled.
     */
    private fun events(viewModel: Architecture.ViewModel<*>) = ArrayList<Any>().also { events -> viewModel.eventLiveData.observeForever { events += it } }

    /**
     * The navigator is taken from the app's Kodein container, the same one the activity uses.
     */
    private fun navigator() = app.injector().instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()

    /**
     * Gathers every TextView's text under the view, depth first in child order; leaves that are
     * not TextViews add nothing.
     */
    private fun labels(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { labels(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A custom factory is needed because EkoEditCustomerViewModel takes the route as well as the
     * application; the store keys by class, so there is one editor per test.
     */
    private fun editor(route: String): EkoEditCustomerViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EkoEditCustomerViewModel(app, route) as T
        }
        // Returns only once the address has loaded, so callers can edit it straight away.
        return ViewModelProvider(store, factory)[EkoEditCustomerViewModel::class.java].also { vm ->
            awaitMain { vm.state.customerDetails?.address != null }
        }
    }

    /** Fetches the customer from the server until read gives a value. */
    private fun <T> awaitServer(read: (CustomerDetails) -> T?): T {
        // The member use case comes from the app's container, the same one the view models use.
        val useCase = app.injector().instance<MemberContract.MemberUseCase>()
        var value: T? = null
        // The outer wait repeats the whole fetch until read gives a non-null value; a failed fetch
        // also sets done, so a failure is retried instead of blocking the test.
        awaitMain {
            var done = false
            // andThen subscribes to getCustomerSingle only after updateCustomer(true) completes,
            // so read sees the customer as it is after the update.
            useCase.updateCustomer(true).andThen(useCase.getCustomerSingle()).subscribe({ value = read(it); done = true }, { done = true })
            // The nested wait idles the main looper until this one fetch has ended.
            awaitMain { done }
            value != null
        }
        // Not null here, because the wait above returns only once value is set; a timeout fails
        // inside awaitMain instead.
        return value!!
    }
}
