/*
 * Kodein type token for EkoOfferContract.EkoOfferPresenter, captured through the generic
 * superclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding47 : TypeReference<EkoOfferContract.EkoOfferPresenter>()
