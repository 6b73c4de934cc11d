/*
 * Separate Kodein type token class whose captured type is also MemberContract.MemberRepository.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding63 : TypeReference<MemberContract.MemberRepository>()
