/*
 * Factory that ignores the container and returns a new, dependency-free
 * EkoCustomerDetailsModelHandler on every invoke.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.data.model.EkoCustomerDetailsModelHandler
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object EkoDependency7 : (NoArgBindingKodein) -> EkoCustomerDetailsModelHandler {

    override fun invoke(kodein: NoArgBindingKodein): EkoCustomerDetailsModelHandler {
        return EkoCustomerDetailsModelHandler()
    }
}
