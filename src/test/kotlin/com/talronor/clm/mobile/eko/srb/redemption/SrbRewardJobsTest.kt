package com.talronor.clm.mobile.eko.srb.redemption

import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.redemption.addPaymentMethod
import com.talronor.clm.mobile.eko.redemption.orderAndPay
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order, its payment and adding a payment method from the srb program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbRewardJobsTest {
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    @Test // R9
    fun anOrderLeavesThePointsThatRemainAndOneWithMoneyGoesToThePayment() = program.orderAndPay()

    @Test // R9: adding a payment method
    fun addingAPaymentMethodOpensTheProvidersPageForTheChosenKind() = program.addPaymentMethod()
}
