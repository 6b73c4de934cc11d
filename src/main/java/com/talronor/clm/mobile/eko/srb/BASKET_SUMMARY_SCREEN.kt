/*
 * Wraps EkoBasketSummaryScreen.ENTRY with BackstackOption.WITH; no transition argument is passed,
 * so NavigationScreen uses whatever transition it takes when none is given.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketSummaryScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption

object BASKET_SUMMARY_SCREEN : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoBasketSummaryScreen.ENTRY, BackstackOption.WITH))
