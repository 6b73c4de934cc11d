/*
 * Captures Pair of EkoEnrollView and Fragment as one TypeReference, keeping both generic arguments
 * that erasure would otherwise drop.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.github.salomonbrys.kodein.TypeReference
import kotlin.Pair

internal class EkoSrbDependencyFactory9 : TypeReference<Pair<EkoEnrollContract.EkoEnrollView, Fragment>>()
