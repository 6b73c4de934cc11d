/*
 * Builds an IdentifierRepository for a Kodein no-argument binding, taking its single constructor
 * argument from the same container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.identifier.IdentifierRepository
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object IdentifierRepositoryFactory : (NoArgBindingKodein) -> IdentifierRepository {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): IdentifierRepository {

        // instance() resolves by the parameter type inferred from the constructor, so that type
        // must be bound in the container.
        return IdentifierRepository(
                kodein.instance()
        )
    }
}
