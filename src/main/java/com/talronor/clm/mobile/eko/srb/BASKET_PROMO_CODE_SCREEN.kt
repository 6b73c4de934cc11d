/*
 * Wraps BasketPromoCodeScreen.ENTRY in a single EkoSrbScreen object with BackstackOption.WITH and
 * the DIALOG transition, the same options the basket lottery registration target uses.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.redemption.basket.presentation.promocode.BasketPromoCodeScreen

object BASKET_PROMO_CODE_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        BasketPromoCodeScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.DIALOG
    )
)
