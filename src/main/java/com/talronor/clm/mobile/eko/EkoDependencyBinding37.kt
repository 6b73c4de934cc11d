/*
 * Kodein type token for EkoEnrollContract.EkoEnrollViewModel, captured in the superclass
 * signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding37 : TypeReference<EkoEnrollContract.EkoEnrollViewModel>()
