/*
 * Checks the coupon list, coupon details and barcode panel against StubServer, with the member
 * logged in inside EkoApplication's container. Setup runs in the server field's initializer: every
 * test instance starts a server, points the REST URL at it, wipes Realm and logs in. View models
 * come from one ViewModelStore through ParametrizedViewModelFactory under a string key, so one
 * test can hold several of the same class. The screen tests instead put fragments into a host
 * activity's mainRoot and read their views.
 */
package com.talronor.clm.mobile.eko.offer

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.google.gson.JsonParser
import android.content.ClipboardManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.offer.presentation.detail.CouponBarcodeBottomPanel
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.components.CLMCardView
import com.talronor.clm.mobileapp.offer.presentation.coupon.CouponScreen
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.offer.presentation.detail.EkoOfferDetailsViewModel
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.presentation.coupon.CouponViewModel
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

/**
 * My coupons inside EkoApplication's container against the stand-in server: Ana holds coupon 10
 * (issued), 11 (issued, expired yesterday) and 12 (used).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class CouponsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Declared before server, whose initializer uses it; Kotlin runs property initializers in the
     * order they appear.
     */
    private val kodein = app.injector()
    private val store = ViewModelStore()
    /**
     * Setup lives in this initializer, so it runs when the test instance is built, before any test
     * method.
     */
    private val server = StubServer.start(0).also {
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, it.url())
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { realm -> realm.deleteAll() }
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() {
        store.clear()
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun onlyIssuedCouponsNotExpiredAreListedNewestFirst() {
        // Coupon 11 has expired and 12 is used, so only 10 is listed at first.
        val first = viewModel(CouponViewModel::class.java, null, "first")
        awaitMain { first.state.coupons.isNotEmpty() }
        assertEquals(listOf(10L), first.state.coupons.map { it.id })

        // A new issued coupon, 13, is added on the server after the first list has loaded.
        server.issueCoupon("ana@example.com", JsonParser().parse("""{"id": 13, "status": "ISSUED", "typeName": "Ice cream"}""").asJsonObject)
        var cleared = false
        // Clearing the sync timestamps makes the next load go to the server instead of serving the
        // stored list.
        kodein.instance<DataSynchronizationContract.DataSynchronizationManager>().clearSyncTimestamps().subscribe { cleared = true }
        awaitMain { cleared }
        // A new key gives a new view model, so the list loads again rather than reusing the state
        // of first.
        val again = viewModel(CouponViewModel::class.java, null, "again")
        awaitMain { again.state.coupons.size == 2 }
        // Newest first: 13 comes before 10.
        assertEquals(listOf(13L, 10L), again.state.coupons.map { it.id })
    }

    @Test
    fun aCouponsDetailsCarryItsNumberAndAUsedOneItsStatus() {
        // The pair is an offer code and a coupon id; an empty code with id 10 opens coupon 10's
        // details.
        val issued = viewModel(EkoOfferDetailsViewModel::class.java, Pair<String?, Long?>("", 10L), "10")
        awaitMain { issued.state.coupon != null }
        assertEquals(listOf("Free coffee", "9900012345678", "ISSUED"), issued.state.coupon!!.run { listOf(typeName, couponNumber, status) })
        // isOfferType false marks these details as a coupon's rather than an offer's.
        assertEquals(false, issued.state.isOfferType)

        // A null code with id 12 opens the used coupon.
        val used = viewModel(EkoOfferDetailsViewModel::class.java, Pair<String?, Long?>(null, 12L), "12")
        awaitMain { used.state.coupon != null }
        assertEquals("USED", used.state.coupon!!.status)
    }

    @Test
    fun aCouponsDetailsOpenItsBarcodePanelWhichCopiesTheNumber() {
        kodein.instance<ActivityWrapper>()
        val activity = screenActivity()
        // Replaces mainRoot's fragment with the offer details layout for the given coupon id;
        // commitNow means the root view returned already exists.
        val show = { id: Long ->
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.mainRoot, BaseFragment.newInstanceForTab(R.layout.screen_offer_details_eko, Pair<String?, Long?>("", id))).commitNow()
            activity.findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
        }
        val screen = show(10L)
        awaitMain { screen.findViewById<TextView>(R.id.offerName).text.toString() == "Free coffee" }
        // An issued coupon keeps its status row hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.infoLayout).visibility)
        // On a coupon the activate button opens the barcode panel.
        screen.findViewById<View>(R.id.activateButton).performClick()
        // executePendingTransactions commits the panel's fragment before it is looked up by the
        // tag made from its class's simple name.
        val panel = activity.supportFragmentManager.also { it.executePendingTransactions() }
            .findFragmentByTag(CouponBarcodeBottomPanel::class.java.simpleName)!!.requireView()
        assertEquals("9900012345678", panel.findViewById<TextView>(R.id.couponBarcodeNumber).text.toString())
        panel.findViewById<View>(R.id.couponCopyRoot).performClick()
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.couponCopySuccess).visibility)
        // The copy also lands on the system clipboard, as its first item.
        assertEquals("9900012345678", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // a used coupon shows its status row
        val used = show(12L)
        awaitMain { used.findViewById<View>(R.id.infoLayout).visibility == View.VISIBLE }
    }

    @Test
    fun theCoreCouponsScreenShowsTheIssuedCouponAsACard() {
        val activity = screenActivity()
        // screen_coupon inflates to a CouponScreen, which is cast below.
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainRoot, BaseFragment.newInstance(R.layout.screen_coupon)).commitNow()
        val screen = activity.findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0) as CouponScreen
        val list = screen.findViewById<EkoListView>(R.id.couponsList).recyclerView
        // Only coupon 10 gives a card.
        awaitMain { list.childCount == 1 }
        val card = list.getChildAt(0) as CLMCardView
        assertEquals(listOf("Free coffee", "Coupon"), listOf(card.name.text.toString(), card.type.text.toString()))
        // The guest panel stays hidden for a logged-in member.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.guestPanel).visibility)
    }

    /**
     * get(key, type) stores the view model under the string key, so the same class with different
     * params can live side by side in one store.
     */
    private fun <T : androidx.lifecycle.ViewModel> viewModel(type: Class<T>, params: Any?, key: String): T =
        ViewModelProvider(store, ParametrizedViewModelFactory(app, params)).get(key, type)
}
