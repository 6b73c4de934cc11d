package com.talronor.clm.mobile.eko.srb.redemption

import android.view.View
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.BASKET_CHECKOUT_SCREEN
import com.talronor.clm.mobile.eko.srb.BASKET_SUMMARY_SCREEN
import com.talronor.clm.mobile.eko.srb.CREATE_PAYMENT_SCREEN
import com.talronor.clm.mobile.eko.srb.PROCESSING_PAYMENT_SCREEN
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment of an order (only the srb router has the payment screens), from the srb program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbRewardJobsTest {
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    @Test // R9: Ana's basket holds C (10.00); the basket link, checkout, order and pay leave the payment waiting
    fun anOrderWithMoneyGoesToThePaymentWhichShowsItWaiting() {
        program.launch(member = true)
        var added = false
        program.kodein.instance<BasketContract.BasketUseCase>().addToBasket(RewardImpl("C"), "C-M").subscribe { added = true }
        awaitMain { added }
        program.activity.presenter.onRouteIntent(BaseRouter.RouteAction(ActionModel.ACTION_BASKET, null))
        awaitMain { program.current == BASKET_CHECKOUT_SCREEN && program.view<View>(R.id.basketCheckoutButton).isEnabled }
        program.tap(R.id.basketCheckoutButton)
        program.await(BASKET_SUMMARY_SCREEN)
        program.tap(R.id.basketSummaryButton)
        program.await(CREATE_PAYMENT_SCREEN)
        program.tap(R.id.paymentButton)
        program.await(PROCESSING_PAYMENT_SCREEN)
    }
}
