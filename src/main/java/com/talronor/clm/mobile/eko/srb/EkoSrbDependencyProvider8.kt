/*
 * Captures the nested MainOfferScreen.OfferTabs type as a Kodein TypeReference for runtime lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider8 : TypeReference<MainOfferScreen.OfferTabs>()
