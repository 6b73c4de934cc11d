/*
 * Captures Pair of EkoMyAccountView and Fragment as one TypeReference, keeping both generic
 * arguments that erasure would otherwise drop.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.github.salomonbrys.kodein.TypeReference
import kotlin.Pair

internal class EkoSrbDependencyFactory15 : TypeReference<Pair<EkoMemberContract.EkoMyAccountView, Fragment>>()
