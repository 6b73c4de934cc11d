/*
 * Provides the EkoRestMemberRepository by having the untagged Retrofit binding generate an
 * implementation of that interface. Its HTTP calls therefore use that Retrofit's base URL,
 * converters and client.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.data.EkoRestMemberRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EkoRestMemberRepositoryProvider : (NoArgBindingKodein) -> EkoRestMemberRepository {
    override fun invoke(kodein: NoArgBindingKodein): EkoRestMemberRepository =
        kodein.kodein.Instance(EkoRestMemberRetrofitTypeRef(), null).create(EkoRestMemberRepository::class.java)
}
