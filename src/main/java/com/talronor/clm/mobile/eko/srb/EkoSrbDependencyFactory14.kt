/*
 * Captures OfferSrbViewModel in a Kodein TypeReference subclass, so the type survives to runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.offer.OfferSrbViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory14 : TypeReference<OfferSrbViewModel>()
