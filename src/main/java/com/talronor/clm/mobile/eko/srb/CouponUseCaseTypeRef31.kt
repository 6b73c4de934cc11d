/*
 * Subclassing TypeReference gives Kodein OfferContract.CouponUseCase as a runtime type key.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class CouponUseCaseTypeRef31 : TypeReference<OfferContract.CouponUseCase>()
