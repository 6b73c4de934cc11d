/*
 * Captures the MemberContract.MemberUseCase type as a Kodein TypeReference for bindings.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default1 : TypeReference<MemberContract.MemberUseCase>()
