/*
 * Kodein type token for the nested EkoEnrollContract.EkoEnrollPresenter type, via subclassing.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding36 : TypeReference<EkoEnrollContract.EkoEnrollPresenter>()
