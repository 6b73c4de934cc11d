/*
 * Wraps BasketLotteryRegisterScreen.ENTRY in a single EkoSrbScreen object, navigated with
 * BackstackOption.WITH and shown through the DIALOG transition rather than a sliding one.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.redemption.lottery.presentation.basket.BasketLotteryRegisterScreen

object BASKET_LOTTERY_REGISTER_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        BasketLotteryRegisterScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.DIALOG
    )
)
