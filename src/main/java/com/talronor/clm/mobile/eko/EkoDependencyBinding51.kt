/*
 * Kodein type token naming the nested type OfferContract.CouponUseCase.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding51 : TypeReference<OfferContract.CouponUseCase>()
