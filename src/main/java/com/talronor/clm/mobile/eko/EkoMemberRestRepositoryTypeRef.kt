/*
 * Kodein type token capturing RestMemberRepository for use as a binding or lookup key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.data.RestMemberRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberRestRepositoryTypeRef : TypeReference<RestMemberRepository>()
