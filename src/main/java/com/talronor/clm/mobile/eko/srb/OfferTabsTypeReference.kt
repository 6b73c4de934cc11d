/*
 * Kodein type token for the offer tabs of the main offer screen.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.github.salomonbrys.kodein.TypeReference

internal class OfferTabsTypeReference : TypeReference<MainOfferScreen.OfferTabs>()
