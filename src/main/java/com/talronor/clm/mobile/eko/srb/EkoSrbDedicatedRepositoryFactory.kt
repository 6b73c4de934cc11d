/*
 * Creates the dedicated REST repository from the Retrofit instance bound in Kodein, for use as a
 * no-argument Kodein binding function.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedRestRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import retrofit2.Retrofit

internal object EkoSrbDedicatedRepositoryFactory : (NoArgBindingKodein) -> EkoSrbDedicatedRestRepository {

    override fun invoke(kodein: NoArgBindingKodein): EkoSrbDedicatedRestRepository {
        // Retrofit builds the implementation from the interface's annotated methods, so the
        // Retrofit binding must already be registered.
        return kodein.instance<Retrofit>().create(EkoSrbDedicatedRestRepository::class.java)
    }
}
