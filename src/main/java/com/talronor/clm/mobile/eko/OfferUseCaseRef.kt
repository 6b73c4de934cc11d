/*
 * Kodein type token over OfferContract.OfferUseCase through a TypeReference subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class OfferUseCaseRef: TypeReference<OfferContract.OfferUseCase>()
