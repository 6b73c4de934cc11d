/*
 * Tests the offer list tabs and the offer details view models against StubServer inside
 * EkoApplication's container, and holds the awaitMain helper that the other tests import. Each
 * test starts the server, publishes its URL and wipes Realm; the tests log in themselves. Every
 * view model gets its own ViewModelStore, kept in stores for tearDown, so two view models of one
 * class with different params never share a cache entry. awaitMain idles the main looper and
 * checks the condition every 10 ms, failing after 30 seconds.
 */
package com.talronor.clm.mobile.eko.offer

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.offer.presentation.detail.EkoOfferDetailsViewModel
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.offer.presentation.EkoOfferScreen
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.presentation.OfferViewModel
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

/**
 * Offers against the stand-in server, inside EkoApplication's container: the seeded member
 * sees offers A (interactive), B (interactive, special, activated) and C (a progress challenge).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class OffersTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    /**
     * One store per view model; tearDown clears them all.
     */
    private val stores = ArrayList<ViewModelStore>()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
    }

    @After
    fun tearDown() {
        stores.forEach { it.clear() }
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun theSpecialTabListsTheMembersOwnOffers() {
        logIn()
        // Param 2 asks for the special tab, which lists only B.
        val special = viewModel(OfferViewModel::class.java, 2)
        awaitMain { special.state.offers.isNotEmpty() }
        assertEquals(listOf("B"), special.state.offers.map { it.code })
    }

    @Test
    fun activatingAnOfferFromTheListMakesItActive() {
        logIn()
        // Param 1 asks for the active tab, which at first holds only B, already activated.
        val active = viewModel(OfferViewModel::class.java, 1)
        awaitMain { active.state.offers.isNotEmpty() }
        assertEquals(listOf("B"), active.state.offers.map { it.code })
        val events = ArrayList<Any>()
        // Events are collected before the activation, so its success result is not missed.
        active.eventLiveData.observeForever { events += it }

        active.activateOffer("A")

        // Waits for A to join B; the list then reads A before B.
        awaitMain { active.state.offers.size == 2 }
        assertEquals(listOf("A", "B"), active.state.offers.map { it.code })
        assertTrue(events.any { it is OfferContract.ActivateSuccessResult })
        // Exactly one accept call for A reached the server.
        assertEquals(1, server.calls("me/offers/A/accept"))
    }

    @Test
    fun theDetailsActivateTheOfferUntilAWeekOn() {
        logIn()
        val details = viewModel(EkoOfferDetailsViewModel::class.java, Pair<String?, Long?>("A", null))
        // Waits for both the offer and the LOADED state before reading the offer's fields.
        awaitMain { details.state.offer != null && details.state.loadingStateOffer == Architecture.CLMLoadingState.LOADED }
        val offer = details.state.offer!!
        assertEquals(listOf("Coffee for 1 point", "Food and drinks", "<p>Any coffee for one point.</p>"), listOf(offer.name, offer.categoryName, offer.description))
        assertEquals(false, offer.acceptedByUser)

        details.acceptOffer()

        awaitMain { details.state.offer?.acceptedByUser == true }
        // completeDate less now, in milliseconds; an end set seven days ahead and read a few
        // seconds later falls between 6 and 7 days.
        val validFor = details.state.offer!!.completeDate!!.time - System.currentTimeMillis()
        assertTrue(validFor in 6 * DAY..7 * DAY)
        // the active tab reads the same stored offer
        val active = viewModel(OfferViewModel::class.java, 1)
        awaitMain { active.state.offers.size == 2 }
        assertEquals(listOf("A", "B"), active.state.offers.map { it.code })
    }

    @Test
    fun anOfferTheServerDoesNotKnowGivesItsError() {
        logIn()
        // "ZZZ" is a code the server does not hold.
        val details = viewModel(EkoOfferDetailsViewModel::class.java, Pair<String?, Long?>("ZZZ", null))
        val errors = ArrayList<ErrorResult>()
        details.eventLiveData.observeForever { if (it is ErrorResult) errors += it }
        // Waits for both the error and LOADED, so a failed load still ends the loading state.
        awaitMain { errors.isNotEmpty() && details.state.loadingStateOffer == Architecture.CLMLoadingState.LOADED }
        assertEquals("OFFER_NOT_FOUND", (errors.single().cause as ApiError).error)
        assertEquals(Architecture.CLMLoadingState.LOADED, details.state.loadingStateOffer)
        assertEquals(null, details.state.offer)
    }

    /**
     * blockingAwait holds the test until the login completes or rethrows its error.
     */
    private fun logIn() = kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()

    private fun <T : androidx.lifecycle.ViewModel> viewModel(type: Class<T>, params: Any): T {
        // A fresh store for every call, so the provider never hands back a view model built with
        // other params.
        val store = ViewModelStore().also { stores += it }
        return ViewModelProvider(store, ParametrizedViewModelFactory(app, params)).get(type)
    }

    private companion object {
        /**
         * 24 * 3600 * 1000 = 86 400 000 ms; the trailing L makes the product a Long.
         */
        const val DAY = 24 * 3600 * 1000L
    }
}

/** Runs the main looper's posted work until the condition holds (the server answers on other threads). */
internal fun awaitMain(condition: () -> Boolean) {
    // The deadline is 30 seconds from the first call.
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        // Runs everything posted to the main looper, such as LiveData updates from server answers,
        // before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Fails with "timed out" once the deadline passes while the condition still fails.
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Gives other threads time to post work before the next pass.
        Thread.sleep(10)
    }
}
