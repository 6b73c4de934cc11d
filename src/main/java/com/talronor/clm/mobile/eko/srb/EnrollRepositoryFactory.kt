/*
 * Builds an EkoSrbEnrollRepository for a no-argument Kodein binding, resolving all three
 * constructor arguments from Kodein by their declared types.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal val enrollRepositoryFactory: (NoArgBindingKodein) -> EkoSrbEnrollRepository = { kodein ->
    EkoSrbEnrollRepository(
        kodein.instance(),
        kodein.instance(),
        kodein.instance()
    )
}
