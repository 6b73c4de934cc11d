/*
 * Tests the payment-method chooser and the basket promo-code dialog as standalone fragments in the
 * screen activity, with a StubServer started through startStandIn for each test instance. The
 * payment test places a real order through the basket use case, then shows the chooser with that
 * order's identifiers, picks the second method and checks that the error appears after one payment
 * call. The promo test shows the dialog prefilled with a code and watches the basket subscription
 * for the new code. Both log in first, and show() relies on commitNow so the fragment's view
 * exists when it returns.
 */
package com.talronor.clm.mobile.eko.srb.redemption

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.payments.PaymentContract
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The basket's promo code and the chooser's declined payment of an order's money part inside
 * EkoSrbApplication's container against the stand-in server, whose provider declines CARD-2.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbApplication::class)
class PaymentsTest {

    private val kodein = RuntimeEnvironment.getApplication().injector()
    private val server = startStandIn(kodein)
    /**
     * Taken from the same container the server was wired into, so basket calls go to that server.
     */
    private val basket = kodein.instance<BasketContract.BasketUseCase>()

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun aDeclinedCardKeepsTheChooserWithItsMessage() {
        logIn()
        var order: com.talronor.clm.mobileapp.redemption.basket.data.BasketOrder? = null
        // andThen runs the order only after adding the reward completes; the subscriber stores the
        // placed order, which awaitMain then waits for.
        basket.addToBasket(RewardImpl("C"), "C-M").andThen(basket.order()).subscribe { placed -> order = placed }
        awaitMain { order != null }
        // The chooser gets the order's transaction id, its payment id (asserted non-null), its
        // amount and BASKET as the screen to return to.
        val fragment = show(R.layout.screen_choose_payment_method,
            PaymentContract.ChoosePaymentData(order!!.transactionId, order!!.paymentId!!, order!!.amount, true, PaymentContract.PaymentNextScreen.BASKET))
        val methods = fragment.requireView().findViewById<LinearLayout>(R.id.paymentMethods)
        awaitMain { methods.childCount == 2 }
        // Child 1 is the second method, the card the server's provider declines.
        methods.getChildAt(1).performClick()
        // Waiting for the "(chosen)" suffix ensures the selection took effect before paying.
        awaitMain { (methods.getChildAt(1) as TextView).text.endsWith("(chosen)") }
        fragment.requireView().findViewById<View>(R.id.paymentButton).performClick()
        awaitMain { fragment.requireView().findViewById<View>(R.id.paymentError).visibility == View.VISIBLE }
        // One call to me/payments shows the declined payment was attempted once and not retried.
        assertEquals(1, server.calls("me/payments"))
    }

    @Test
    fun thePromoCodeDialogStoresTheCodeInTheBasket() {
        logIn()
        val fragment = show(R.layout.screen_basket_promo_code, "OLD")
        val input = fragment.requireView().findViewById<EditText>(R.id.basketPromoCodeInput)
        assertEquals("OLD", input.text.toString())
        // "?" is a sentinel, so the wait below can tell a null promo code from no emission yet.
        var code: String? = "?"
        // The one subscription stays open, so the code saved by the button later arrives through
        // the same callback.
        basket.getBasket().subscribe { code = it.promoCode }
        awaitMain { code == null }
        input.setText("SPRING")
        fragment.requireView().findViewById<View>(R.id.basketPromoCodeButton).performClick()
        awaitMain { code == "SPRING" }
    }

    /**
     * commitNow applies the replace at once, so requireView() works right after show returns.
     */
    private fun show(layout: Int, argument: java.io.Serializable): Fragment = BaseFragment.newInstanceForTab(layout, argument).also {
        screenActivity().supportFragmentManager.beginTransaction().replace(R.id.mainRoot, it).commitNow()
    }

    private fun logIn() = kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
}
