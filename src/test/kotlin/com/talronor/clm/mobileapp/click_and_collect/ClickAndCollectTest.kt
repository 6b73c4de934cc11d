/*
 * Drives the click-and-collect Compose screens through their presenters against the StubServer:
 * the product list, an order placed from it, product details and the basket. setUp builds a
 * StandInCore and a themed, resumed AppCompatActivity; each screen gets its own host view and
 * plain fragment from host, and is read and clicked through the Compose semantics tree by texts
 * and click. The local awaitMain idles the main looper in 20 ms steps and fails after 30 seconds,
 * reporting what seen returns.
 */
package com.talronor.clm.mobileapp.click_and_collect

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectBasketMainViewState
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectProductDetailsViewState
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectProductListViewState
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectComposeView
import com.talronor.clm.mobileapp.click_and_collect.presentation.basket.ClickAndCollectBasketMainView
import com.talronor.clm.mobileapp.click_and_collect.presentation.product.details.clickAndCollectProductDetails
import com.talronor.clm.mobileapp.click_and_collect.presentation.product.list.ClickAndCollectProductListScreen
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectBasketMainPresenterImpl
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectProductListPresenterImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.CandcRoutes

/** The click-and-collect Compose screens, drawn from their presenters' states, against the stand-in server. */
@OptIn(ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.eko.EkoApplication::class)
class ClickAndCollectTest {

    private lateinit var core: StandInCore
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // StandInCore is built before the activity, so the server URL property and trampoline main
        // scheduler it sets are in place first.
        core = StandInCore()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.CLMMobileTheme)
            it.create().start().resume().visible()
        }.get()
    }

    @After
    fun tearDown() = core.close()

    @Test
    fun theScreensDrawTheirPresentersStatesAndOrderSendsTheAddedProducts() {
        var session: Any? = null
        // The three-argument login is subscribed to, not blocked on; an error fails the test and
        // session only marks success.
        core.userUseCase.login("ana@example.com", "Secret123!", null).subscribe({ session = Unit }, { throw AssertionError(it) })
        awaitMain { session != null }
        val (host, fragment) = host()
        // The presenter is resolved with the host and fragment pair as Kodein context, tying it to
        // this screen.
        val presenter = core.kodein.with(host to fragment).instance<ClickAndCollectContract.ClickAndCollectProductListPresenter>()
        host.show<ClickAndCollectProductListViewState>(presenter, fragment) { ClickAndCollectProductListScreen(presenter, it) }
        // containsAll ignores order and any extra texts on screen.
        awaitMain { texts(host).containsAll(listOf("Click and collect", "Hot drinks", "Food", "Espresso", "Latte", "Croissant", "3.5")) }

        // Two products are added, then a category chip is tapped before ordering; the total
        // checked below shows the chip changed nothing.
        click(host, "Add Latte")
        click(host, "Add Croissant")
        click(host, "Hot drinks") // a category chip does nothing
        click(host, "Order")
        // The server must record exactly one order for this member.
        awaitMain { CandcRoutes.orders(core.server, "ana@example.com")?.size() == 1 }
        // The total, 5.5, is the two added products, compared with zero tolerance.
        assertEquals(5.5, CandcRoutes.orders(core.server, "ana@example.com")[0].asJsonObject["total"].asDouble, 0.0)
        // The list presenter's view model must hold the id the server gave the order, CC1.
        awaitMain { (presenter as ClickAndCollectProductListPresenterImpl).viewModel.state.order?.id == "CC1" }
        // A Latte added after ordering is what the basket screen below lists.
        click(host, "Add Latte")

        val (detailsHost, detailsFragment) = host()
        val details = core.kodein.with(detailsHost to detailsFragment).instance<ClickAndCollectContract.ClickAndCollectProductDetailsPresenter>()
        detailsHost.show<ClickAndCollectProductDetailsViewState>(details, detailsFragment) { clickAndCollectProductDetails(details, it) }
        // The details button text includes the price; seen prints the texts found if the wait
        // times out.
        awaitMain({ texts(detailsHost) }) { texts(detailsHost).containsAll(listOf("Quantity", "Add to order- \$6.98")) }

        val (basketHost, basketFragment) = host()
        val basket = core.kodein.with(basketHost to basketFragment).instance<ClickAndCollectContract.ClickAndCollectBasketMainPresenter>()
        // loaded reads the basket presenter's view model directly, so this wait can end before
        // anything is drawn.
        val loaded = { (basket as ClickAndCollectBasketMainPresenterImpl).viewModel.state.products.map { it.name } }
        awaitMain({ loaded() }) { loaded() == listOf("Latte") }
        var products = emptyList<String?>()
        // The content lambda records the products of each state drawn, so the wait checks both the
        // state handed to Compose and the texts on screen.
        basketHost.show<ClickAndCollectBasketMainViewState>(basket, basketFragment) { products = it.products.map { p -> p.name }; ClickAndCollectBasketMainView(it, basket) }
        awaitMain({ products to texts(basketHost) }) { products == listOf("Latte") && "Your order" in texts(basketHost) }
    }

    /**
     * Each call replaces the activity's content with a new host and adds a viewless fragment,
     * committed now so it is attached before a presenter is built with it.
     */
    private fun host(): Pair<ClickAndCollectComposeView, Fragment> {
        val host = ClickAndCollectComposeView(activity)
        activity.setContentView(host)
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        return host to fragment
    }

    /**
     * Takes the ViewRootForTest nested two levels inside the host and returns its root semantics
     * node; a change in that nesting breaks the cast.
     */
    private fun root(host: ClickAndCollectComposeView) =
        ((host.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode

    /**
     * Flattens the tree depth first, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Collects every Text semantics value; nodes without text add nothing.
     */
    private fun texts(host: ClickAndCollectComposeView) =
        nodes(root(host)).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(host: ClickAndCollectComposeView, text: String) {
        // Picks the first node in tree order whose text matches exactly and that has an OnClick
        // action, throwing if none does.
        val node = nodes(root(host)).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        // Invokes the click action directly, without touch events.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun awaitMain(seen: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Each pass advances the main looper by 20 ms so Compose can recompose and lay out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // a frame, for Compose
            if (condition()) return
            // The deadline is checked after the condition, so a condition that turns true on the
            // last pass still passes.
            assertTrue("timed out, seen ${seen()}", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
