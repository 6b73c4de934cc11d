/*
 * Wraps CreatePaymentScreen.ENTRY from the redemption package in a single EkoSrbScreen object,
 * navigated with BackstackOption.WITH and the RIGHT_TO_LEFT transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.redemption.createpayment.CreatePaymentScreen

object CREATE_PAYMENT_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        CreatePaymentScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.RIGHT_TO_LEFT
    )
)
