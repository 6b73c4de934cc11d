/*
 * Binds TimeLeftFormatterImpl under its concrete type, creating a new, argument-free instance on
 * every request.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatterImpl
import com.github.salomonbrys.kodein.*

internal val TimeLeftFormatterBinding = Kodein.Module {
    bind<TimeLeftFormatterImpl>() with provider {
        TimeLeftFormatterImpl()
    }
}
