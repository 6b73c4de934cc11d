/*
 * Declares the offer navigation targets. The main offers screen is srb's own, while one offer's
 * details use eko's details screen. Both stay on the back stack and slide in from the right.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.offer.presentation.detail.EkoOfferDetailsScreen
import com.talronor.clm.mobile.eko.srb.offer.EkoSrbMainOfferScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The offers (tabs) and one offer's or coupon's details. */
object OFFER_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbMainOfferScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/**
 * Both offers and coupons open this same details entry.
 */
object OFFER_DETAILS_SCREEN : EkoSrbScreen(NavigationScreen(EkoOfferDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
