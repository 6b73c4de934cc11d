/*
 * Kodein type token for the Eko enrollment presenter contract, used for binding.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoEnrollPresenterTypeReference : TypeReference<EkoEnrollContract.EkoEnrollPresenter>()
