/*
 * Creates the concrete data-layer UserRepository around the LocalRepository that Kodein resolves.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.repository.UserRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * The LocalRepository is resolved anew each time this lambda runs, through its NoArgBindingKodein
 * receiver.
 */
internal val CoreDependencyBinding76: NoArgBindingKodein.() -> UserRepository = {
    UserRepository(
            instance<Architecture.LocalRepository>()
    )
}
