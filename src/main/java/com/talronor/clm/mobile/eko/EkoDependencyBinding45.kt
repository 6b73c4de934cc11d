/*
 * Kodein type token for the nested MainOfferScreen.OfferTabs type, via subclassing.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding45 : TypeReference<MainOfferScreen.OfferTabs>()
