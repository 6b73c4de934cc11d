/*
 * Wraps ChoosePaymentMethodScreen.ENTRY with BackstackOption.WITH and RIGHT_TO_LEFT;
 * CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN reuses the same entry and options, so changing this object
 * leaves that one untouched.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.payments.presentation.choosepaymentmethod.ChoosePaymentMethodScreen

object CHOOSE_PAYMENT_METHOD_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        ChoosePaymentMethodScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.RIGHT_TO_LEFT
    )
)
