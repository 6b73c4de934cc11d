/*
 * Kodein TypeReference subclass capturing EkoRestMemberRepository as its type argument at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.data.EkoRestMemberRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding61 : TypeReference<EkoRestMemberRepository>()
