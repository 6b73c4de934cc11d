/*
 * Drives the rewards catalogue, reward details, basket checkout and order summary view models,
 * plus one list screen, inside EkoApplication's container against a fresh StubServer for each
 * test. Every view model comes from viewModel(), which keeps it in one ViewModelStore keyed by
 * type and params; tearDown clears that store before the server stops. Basket contents are added
 * through the BasketUseCase from kodein and checked through view model state, events and the
 * server's balances. Each test logs in first except aGuestsCatalogueHasNoPoints.
 */
package com.talronor.clm.mobile.eko.redemption

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardListScreen
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardViewModel
import com.talronor.clm.mobile.eko.redemption.reward.presentation.detail.EkoRewardDetailsViewModel
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.basket.presentation.BasketCheckoutViewModel
import com.talronor.clm.mobileapp.redemption.basket.presentation.BasketSummaryViewModel
import com.talronor.clm.mobileapp.redemption.basket.presentation.OrderPlacedResult
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The rewards catalogue, details and basket inside EkoApplication's container against the stand-in
 * server: rewards A (500 pts), B (300 pts + 2.00 or 800 pts) and C (10.00); Ana (12 500 pts) keeps
 * B on her wishlist; one auction runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class RewardsTest {

    /**
     * Read once when the test instance is built. JUnit builds a new instance for every test, so
     * each test gets the current Application.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    /**
     * Holds every view model that viewModel() builds. clear() in tearDown ends them before the
     * server stops.
     */
    private val store = ViewModelStore()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
    }

    @After
    fun tearDown() {
        store.clear()
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun aGuestsCatalogueHasNoPoints() {
        val catalogue = viewModel(EkoRewardViewModel::class.java, null)
        // With no login, the catalogue still lists all three rewards, but it shows no points and
        // no auctions.
        awaitMain { catalogue.state.rewardCount == 3 }
        assertEquals(listOf(false, 0), catalogue.state.run { listOf(isLoggedIn, auctionCount) })
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun theListShowsPricesAndItsHeartTogglesTheWishlist() {
        logIn()
        val screen = show(BaseFragment.newInstance(R.layout.screen_rewards_list_eko)) as EkoRewardListScreen
        val list = screen.findViewById<EkoListView>(R.id.rewardsList).recyclerView

        awaitMain { list.childCount == 3 }
        // Each row reads "title|price". The third reward shows a money price instead of points.
        assertEquals(listOf("Coffee mug|500 pts", "Sandwich|800 pts", "Car wash|10.00 din."), (0 until 3).map { row(list.getChildAt(it)) })

        list.getChildAt(0).findViewById<View>(R.id.itemRightActionImage).performClick()
        // The heart click is confirmed by the server recording one call to A's wishlist path; the
        // wishlist then holds A before B.
        awaitMain { server.calls("me/wishlist/A") == 1 }
        val wishlist = kodein.instance<com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract.WishlistUseCase>().getWishlist()
        var codes = emptyList<String>()
        wishlist.subscribe { codes = it.map { reward -> reward.code } }
        awaitMain { codes == listOf("A", "B") }
    }

    @Test
    fun detailsPreselectTheOnlyPlanAndAddItToTheBasket() {
        logIn()
        val a = viewModel(EkoRewardDetailsViewModel::class.java, RewardContract.RewardDetailsArgs("A"))
        val events = ArrayList<Any>()
        a.eventLiveData.observeForever { events += it }
        awaitMain { a.state.activePricePlan != null && a.state.sameCategoryRewards.isNotEmpty() }
        // Reward A has only plan A-P, so it is preselected; B is the only other reward in the same
        // category.
        assertEquals(listOf("A-P", "B"), listOf(a.state.activePricePlan!!.code, a.state.sameCategoryRewards.single().code))

        a.addToBasket()
        awaitMain { events.any { it is EkoRewardContract.AddedToBasketSuccessResult } }
        assertEquals(1, events.filterIsInstance<EkoRewardContract.AddedToBasketSuccessResult>().single().basketItems)

        val b = viewModel(EkoRewardDetailsViewModel::class.java, RewardContract.RewardDetailsArgs("B"))
        awaitMain { b.state.reward != null }
        // B has more than one plan, so no plan is preselected.
        assertEquals(null, b.state.activePricePlan)
    }

    @Test
    fun theBasketTotalsTheItemsRefusesTooManyPointsAndTheOrderTakesThePoints() {
        logIn()
        val basket = kodein.instance<BasketContract.BasketUseCase>()
        // andThen adds B only after A is in the basket. The total is A-P's 500 points plus B-P's
        // 800 points, which gives 1300.
        await(basket.addToBasket(reward("A"), "A-P").andThen(basket.addToBasket(reward("B"), "B-P")))
        val checkout = viewModel(BasketCheckoutViewModel::class.java, null)
        awaitMain { checkout.state.basketItems.size == 2 }
        assertEquals(1300L, checkout.state.basketTransaction!!.pointBalancesPrice.single().balance)

        // 500 + 16 × 800 = 13300, more than the 12 500 balance. Going back to 2 gives 500 + 1600 =
        // 2100, which fits.
        checkout.changeQuantity(checkout.state.basketItems[1], 16)
        awaitMain { checkout.state.basketTransaction!!.errorMessage != null }
        assertEquals("Insufficient points", checkout.state.basketTransaction!!.errorMessage)
        checkout.changeQuantity(checkout.state.basketItems[1], 2)
        awaitMain { checkout.state.basketTransaction!!.errorMessage == null }

        val summary = viewModel(BasketSummaryViewModel::class.java, null)
        val events = ArrayList<Any>()
        summary.eventLiveData.observeForever { events += it }
        summary.order()
        // Waits for the order event and for the checkout's basket to empty, since these can arrive
        // in either order.
        awaitMain { events.any { it is OrderPlacedResult } && checkout.state.basketItems.isEmpty() }
        // One coupon for A plus two for B gives three coupons.
        assertEquals(3, events.filterIsInstance<OrderPlacedResult>().single().args.coupons.size)
        val balances = kodein.instance<BalanceContract.UseCase>()
        await(balances.updateBalances(true))
        var points = 0L
        // Every emission of the wrapper overwrites points, and awaitMain polls until the reloaded
        // balance shows 12500 - 2100 = 10400.
        balances.getBalanceWrapper().subscribe { points = it.value?.pointBalances?.single()?.points ?: 0L }
        awaitMain { points == 12500L - 2100L }
    }

    /** The screen of the fragment, shown in an activity. */
    private fun show(fragment: androidx.fragment.app.Fragment): View {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.CLMMobileTheme)
        controller.create()
        controller.get().setContentView(FrameLayout(controller.get()).apply { id = R.id.mainRoot })
        controller.start().resume().visible()
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.mainRoot, fragment).commitNow()
        return controller.get().findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
    }

    /**
     * Uses the cached Realm reward with that code if it exists, or a new RewardImpl with only the
     * code, since Realm was wiped in start().
     */
    private fun reward(code: String) = Realm.getInstance(kodein.instance<RealmConfiguration>())
        .where(com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl::class.java).findAll().firstOrNull { it.code == code }
        ?: com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl(code)

    private fun row(view: View) = view.findViewById<TextView>(R.id.itemTitle).text.toString() + "|" + view.findViewById<TextView>(R.id.itemPrice).text

    private fun logIn() = kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()

    /**
     * The key joins the class name and params.toString(), so details for A and details for B are
     * separate instances as long as their toString values differ. A null params value adds "null".
     */
    private fun <T : androidx.lifecycle.ViewModel> viewModel(type: Class<T>, params: Any?): T =
        ViewModelProvider(store, ParametrizedViewModelFactory(app, params)).get(type.name + params, type)

    private fun await(work: io.reactivex.Completable) {
        var done = false
        // The completion flag is polled on the main looper; an error is rethrown from the
        // subscriber.
        work.subscribe({ done = true }, { throw it })
        awaitMain { done }
    }
}
