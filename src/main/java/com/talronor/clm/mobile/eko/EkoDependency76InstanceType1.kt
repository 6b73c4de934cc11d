/*
 * Captures the full EkoRestMemberRepository type so Kodein can find its binding at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.data.EkoRestMemberRepository
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency76InstanceType1 : TypeReference<EkoRestMemberRepository>()
