/*
 * Wraps EkoCouponScreen.ENTRY in a single EkoSrbScreen object, so navigation to it uses
 * BackstackOption.WITH and the RIGHT_TO_LEFT transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.offer.presentation.coupon.EkoCouponScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object COUPON_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoCouponScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.RIGHT_TO_LEFT
    )
)
