/*
 * Kodein type token for looking up the offers renderable binding.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.offer.presentation.EkoOffersRenderable
import com.github.salomonbrys.kodein.TypeReference

internal class EkoOffersRenderableType : TypeReference<EkoOffersRenderable>()
