/*
 * A singleton function object usable as a Kodein provider: invoked with a no-argument binding
 * context, it looks up and returns the ModelHandler<TotpSeed> bound there.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object TotpSeedModelHandlerProvider : (NoArgBindingKodein) -> ModelHandler<TotpSeed> {
    override fun invoke(thisRef: NoArgBindingKodein): ModelHandler<TotpSeed> {
        // The type to fetch is inferred from the declared return type ModelHandler<TotpSeed>.
        return thisRef.instance()
    }
}
