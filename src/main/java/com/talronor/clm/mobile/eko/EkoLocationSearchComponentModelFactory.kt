/*
 * Builds an EkoLocationSearchComponentModel from the location use case and a predicate factory.
 * Each invocation pulls both from Kodein without arguments, and the model is created only after
 * both lookups succeed.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.location.EkoLocationSearchComponentModel
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import kotlin.jvm.functions.Function1

internal object EkoLocationSearchComponentModelFactory : Function1<NoArgBindingKodein, EkoLocationSearchComponentModel> {
    override fun invoke(kodein: NoArgBindingKodein): EkoLocationSearchComponentModel {
        val useCase = kodein.kodein.Instance(EkoLocationSearchUseCaseRef(), null)
        val predicateFactory = kodein.kodein.Instance(EkoLocationSearchPredicateFactoryRef(), null)
        return EkoLocationSearchComponentModel(useCase, predicateFactory)
    }
}
