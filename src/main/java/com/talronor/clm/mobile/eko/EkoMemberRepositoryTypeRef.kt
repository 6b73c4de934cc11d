/*
 * Kodein type token capturing the EkoRestMemberRepository interface as a binding or lookup key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.data.EkoRestMemberRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberRepositoryTypeRef : TypeReference<EkoRestMemberRepository>()
