/*
 * Builds an IdentifierUseCase for a Kodein no-argument binding, taking its one dependency from the
 * same container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierUseCase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object IdentifierUseCaseFactory : (NoArgBindingKodein) -> IdentifierUseCase {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): IdentifierUseCase {

        // The dependency is looked up by the constructor parameter's type, so that type needs a
        // binding.
        return IdentifierUseCase(
                kodein.instance()
        )
    }
}
