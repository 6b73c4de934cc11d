/*
 * Creates an EkoTotpRepository, filling all four constructor arguments from Kodein.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.totp.EkoTotpRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoTotpRepositoryProvider : (NoArgBindingKodein) -> EkoTotpRepository {

    /**
     * Each argument is resolved only by its inferred parameter type, so changing the constructor's
     * parameter types changes which bindings are looked up.
     */
    override fun invoke(kodein: NoArgBindingKodein): EkoTotpRepository =
            EkoTotpRepository(
                    kodein.instance(),
                    kodein.instance(),
                    kodein.instance(),
                    kodein.instance()
            )
}
