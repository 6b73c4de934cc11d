/*
 * Provides a new PermissionsImpl per request, handing it the kodein available inside the binding.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.permissions.PermissionsImpl
import com.github.salomonbrys.kodein.*

internal val PermissionsBinding = Kodein.Module {
    bind<PermissionsImpl>() with provider {
        PermissionsImpl(kodein)
    }
}
