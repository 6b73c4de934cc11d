/*
 * Answers a request for ModelHandler<SurveySatisfaction> by looking up the container binding for
 * that exact generic type and returning that instance as it is.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object SurveySatisfactionModelHandlerProvider : (NoArgBindingKodein) -> ModelHandler<SurveySatisfaction> {
    override fun invoke(provider: NoArgBindingKodein): ModelHandler<SurveySatisfaction> {
        return provider.instance<ModelHandler<SurveySatisfaction>>()
    }
}
