package com.talronor.clm.mobileapp.redemption.lottery.presentation.basket

import com.talronor.clm.mobileapp.redemption.lottery.presentation.register.LotteryRegisterScreen

/**
 * After an order that bought a lottery ticket: the registration screen, which the program shows as a
 * dialog (BASKET_LOTTERY_REGISTER_SCREEN); Close goes back.
 */
object BasketLotteryRegisterScreen {
    val ENTRY = LotteryRegisterScreen.ENTRY
}
