/*
 * Kodein TypeReference subclass carrying OfferContract.OfferDetailsUseCase for type-based
 * container lookup.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class OfferDetailsUseCaseRef: TypeReference<OfferContract.OfferDetailsUseCase>()
