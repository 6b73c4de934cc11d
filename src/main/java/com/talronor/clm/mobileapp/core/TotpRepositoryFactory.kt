/*
 * Builds a TotpRepository for a Kodein no-argument binding, taking all three constructor arguments
 * from the same container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.totp.TotpRepository
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object TotpRepositoryFactory : (NoArgBindingKodein) -> TotpRepository {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): TotpRepository {

        // Each argument is resolved separately by its inferred parameter type, so all three types
        // must be bound.
        return TotpRepository(
                kodein.instance(),
                kodein.instance(),
                kodein.instance()
        )
    }
}
