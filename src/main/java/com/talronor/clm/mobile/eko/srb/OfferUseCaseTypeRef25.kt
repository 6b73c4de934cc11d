/*
 * Gives Kodein OfferContract.OfferUseCase as a type key via TypeReference.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class OfferUseCaseTypeRef25 : TypeReference<OfferContract.OfferUseCase>()
