/*
 * Captures EkoSrbEnrollPresenter as a Kodein TypeReference, so it can serve as a type key.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory10 : TypeReference<EkoSrbEnrollPresenter>()
