/*
 * Checks OfferSrbViewModel's tab lists against a StubServer whose URL is handed to the app through
 * a system property before any view model is made. Each test instance starts a server, points
 * RestConfiguration at it and empties the Realm from the container, so no offers or session carry
 * over between tests. View models come from one shared ViewModelStore keyed by tab, and tearDown
 * clears that store, stops the server and removes the property.
 */
package com.talronor.clm.mobile.eko.srb.offer

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.injector
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The srb offer tabs inside EkoSrbApplication's container, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbApplication::class)
class OfferSrbViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    private val store = ViewModelStore()
    /**
     * This runs as a field initializer, so it precedes every test body; the property must be set
     * before any REST client reads it.
     */
    private val server = StubServer.start(0).also {
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, it.url())
        // Deleting every Realm object drops cached offers and any stored session, which the guest
        // test depends on.
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { realm -> realm.deleteAll() }
    }

    @After
    fun tearDown() {
        store.clear()
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun allListsByAdvertProbabilityAndTheSecondTabTheActiveOrSpecialOnes() {
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
        val all = viewModel(0)
        all.updateOffers()
        // Waiting on both the size and LOADED keeps the assertions from reading a half-updated
        // state.
        awaitMain { all.state.offers.size == 3 && all.state.loadingState == Architecture.CLMLoadingState.LOADED }
        assertEquals(listOf("A", "B", "C"), all.state.offers.map { it.code })
        // Tab 1 is read without its own updateOffers call or wait, and must hold only B out of the
        // three.
        assertEquals(listOf("B"), viewModel(1).state.offers.map { it.code })
    }

    @Test
    fun aGuestGetsNoOffers() {
        val list = viewModel(0)
        // Without a login the state flags an invalid token, and zero me/offers calls shows no
        // request was made.
        assertEquals(true, list.state.isInvalidToken)
        assertEquals(emptyList<Any>(), list.state.offers)
        assertEquals(0, server.calls("me/offers"))
    }

    /**
     * The key is tab.toString(), so tabs 0 and 1 get separate instances while repeated calls for
     * one tab return the same one from the store.
     */
    private fun viewModel(tab: Int): OfferSrbViewModel =
        ViewModelProvider(store, ParametrizedViewModelFactory(app, tab)).get(tab.toString(), OfferSrbViewModel::class.java)
}
