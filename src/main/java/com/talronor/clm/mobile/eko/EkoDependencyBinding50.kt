/*
 * Kodein TypeReference subclass capturing EkoCouponsRenderable as its type argument at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.offer.presentation.coupon.EkoCouponsRenderable
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding50 : TypeReference<EkoCouponsRenderable>()
