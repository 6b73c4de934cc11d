/*
 * TypeReference subclass carrying OfferContract.OfferDetailsUseCase as a type token for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class OfferDetailsUseCaseTypeRef26 : TypeReference<OfferContract.OfferDetailsUseCase>()
