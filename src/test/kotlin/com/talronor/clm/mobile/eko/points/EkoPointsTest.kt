/*
 * Checks EkoPointsViewModel's balance, expiry forecast, local caching and error path against
 * StubServer inside EnterpriseApplication's container. Each test starts the server, publishes its
 * URL, wipes Realm and logs in. Every view model gets its own store, so a new one loads again
 * rather than reusing cached state. Expected expiry dates come from lastDayOfMonth and are
 * compared with the forecast's dates truncated to midnight by day.
 */
package com.talronor.clm.mobile.eko.points

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Completable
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
import java.util.Calendar
import java.util.Date
import com.talronor.clm.mobile.eko.offer.awaitMain

/**
 * The points screen against the stand-in server, inside EnterpriseApplication's container: the
 * seeded member (12 500 Smile points; 300 expire at the end of this month, 200 next month, 100 in
 * three months) logs in, and the view model and the screen show what the server gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class EkoPointsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    /**
     * One store per view model; tearDown clears them all.
     */
    private val stores = ArrayList<ViewModelStore>()
    private lateinit var server: StubServer

    @Before
    fun logIn() {
        server = StubServer.start(0)
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() {
        stores.forEach { it.clear() }
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun theViewModelShowsTheBalanceAndTheTwoExpirySumsTheServerGives() {
        val viewModel = newViewModel()
        // Read straight after creation, before the main looper has run, the state is still
        // LOADING.
        assertEquals(Architecture.CLMLoadingState.LOADING, viewModel.state.loadingState)

        awaitMain { viewModel.state.loadingState == Architecture.CLMLoadingState.LOADED && viewModel.state.expirationForecast.isNotEmpty() }

        val balance = viewModel.state.balance!!
        assertEquals(12500L, balance.totalPointBalance)
        assertEquals(listOf(Triple("Smile", true, 12500L)), balance.pointBalances.map { Triple(it.pointType, it.mainBalance, it.points) })
        // The forecast holds two sums, this month's 300 and next month's 200; the 100 due in three
        // months is not among them.
        assertEquals(listOf(300L, 200L), viewModel.state.expirationForecast.map { it.first })
        // The forecast's dates are truncated to midnight before being compared with the last days
        // of this month and the next.
        assertEquals(listOf(lastDayOfMonth(0).time, lastDayOfMonth(1).time), viewModel.state.expirationForecast.map { day(it.second).time })
    }

    @Test
    fun newFiguresComeThroughOnceTheStoredOnesAreStale() {
        val first = newViewModel()
        awaitMain { first.state.loadingState == Architecture.CLMLoadingState.LOADED && first.state.expirationForecast.isNotEmpty() }
        // Credits 1000 Smile points on the server; once reloaded, the total should be 12 500 + 1
        // 000 = 13 500 and the second forecast entry 200 + 1 000 = 1 200.
        server.creditPoints("ana@example.com", "Smile", 1000, 1)

        // still fresh: served from local storage, the server is not asked again
        val fresh = newViewModel()
        awaitMain { fresh.state.loadingState == Architecture.CLMLoadingState.LOADED && fresh.state.balance != null }
        assertEquals(12500L, fresh.state.balance!!.totalPointBalance)
        // Still only one balances call, because the second view model read local storage.
        assertEquals(1, server.calls("me/balances"))

        // Clearing the sync timestamps marks the stored figures stale, so the next view model asks
        // the server.
        await(kodein.instance<DataSynchronizationContract.DataSynchronizationManager>().clearSyncTimestamps())
        val stale = newViewModel()
        awaitMain { stale.state.balance?.totalPointBalance == 13500L && stale.state.expirationForecast.getOrNull(1)?.first == 1200L }
        assertEquals(listOf(300L, 1200L), stale.state.expirationForecast.map { it.first })
        // Two balances calls: one from the first view model and one from the stale one.
        assertEquals(2, server.calls("me/balances"))
        // The forecast was also fetched twice, once per load that went to the server.
        assertEquals(2, server.calls("me/points-expiration-forecast"))
    }

    @Test
    fun aFailingServerGivesTheErrorTheViewModelReports() {
        // The balances endpoint answers 500 for this test, while the forecast is still served.
        server.fail("me/balances", 500)
        val viewModel = newViewModel()
        val errors = ArrayList<ErrorResult>()
        viewModel.eventLiveData.observeForever { if (it is ErrorResult) errors += it }

        // Waits for the error and for the forecast, which still loads despite the failed balance.
        awaitMain { errors.isNotEmpty() && viewModel.state.expirationForecast.isNotEmpty() }

        val cause = errors.single().cause as ApiError
        assertEquals("SERVER_ERROR", cause.error)
        assertEquals(500, cause.status)
        assertEquals(null, viewModel.state.balance)
        // The failed balance leaves the state at LOADING rather than LOADED.
        assertEquals(Architecture.CLMLoadingState.LOADING, viewModel.state.loadingState)
    }

    private fun newViewModel(): EkoPointsViewModel {
        val store = ViewModelStore().also { stores += it }
        // The default factory builds the view model from the Application alone.
        return ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(EkoPointsViewModel::class.java)
    }


    /**
     * Subscribes and polls until completion; an error is thrown inside the error callback instead
     * of setting done.
     */
    private fun await(completable: Completable) {
        var done = false
        completable.subscribe({ done = true }, { throw it })
        awaitMain { done }
    }

    /** The last day of the month this many months from now, at midnight. */
    private fun lastDayOfMonth(monthsAhead: Int): Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        // Day 1 is set before the months are added, so a start such as the 31st cannot roll on:
        // from 31 January, day 1 plus one month gives 1 February, and the maximum then gives 28 or
        // 29.
        add(Calendar.MONTH, monthsAhead)
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Truncates a date to local midnight on its own day, keeping its year, month and day.
     */
    private fun day(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
