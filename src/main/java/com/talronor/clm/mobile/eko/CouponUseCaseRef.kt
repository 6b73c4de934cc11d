/*
 * Kodein type token carrying OfferContract.CouponUseCase through its superclass generic argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class CouponUseCaseRef: TypeReference<OfferContract.CouponUseCase>()
