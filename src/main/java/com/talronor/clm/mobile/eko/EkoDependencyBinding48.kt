/*
 * Kodein TypeReference subclass capturing EkoOffersRenderable as its type argument at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.offer.presentation.EkoOffersRenderable
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding48 : TypeReference<EkoOffersRenderable>()
