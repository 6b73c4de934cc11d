/*
 * Kodein type token for the offer view model contract, used for binding.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class OfferViewModelTypeReference : TypeReference<OfferContract.OfferViewModel>()
