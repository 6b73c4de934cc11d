/*
 * Kodein type token for MemberContract.MemberRepository, captured through the generic superclass
 * signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding62 : TypeReference<MemberContract.MemberRepository>()
