/*
 * Kodein type token for looking up the offer details use case.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class OfferDetailsUseCaseType : TypeReference<OfferContract.OfferDetailsUseCase>()
