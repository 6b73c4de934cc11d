/*
 * Builds EkoTotpRestRepository by letting the Retrofit instance bound in Kodein generate an
 * implementation of it.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.totp.EkoTotpRestRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import retrofit2.Retrofit

internal object EkoTotpRestRepositoryProvider : (NoArgBindingKodein) -> EkoTotpRestRepository {

    /**
     * Retrofit.create accepts only interfaces and throws IllegalArgumentException for any other
     * type.
     */
    override fun invoke(kodein: NoArgBindingKodein): EkoTotpRestRepository =
            kodein.instance<Retrofit>().create(EkoTotpRestRepository::class.java)
}
