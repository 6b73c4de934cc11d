/*
 * Supplies a new EkoPermissionsModelHandler for a Kodein no-argument binding, taking no
 * dependencies from the container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.core.EkoPermissionsModelHandler
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object EkoPermissionsModelHandlerProvider: (NoArgBindingKodein) -> EkoPermissionsModelHandler {
    override fun invoke(singleton: NoArgBindingKodein): EkoPermissionsModelHandler {
        return EkoPermissionsModelHandler()
    }
}
