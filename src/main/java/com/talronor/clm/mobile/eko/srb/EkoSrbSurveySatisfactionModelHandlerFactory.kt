/*
 * Constructs a new EkoSrbSurveySatisfactionModelHandler with no arguments on every call, taking
 * nothing from the container it is given.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.EkoSrbSurveySatisfactionModelHandler
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EkoSrbSurveySatisfactionModelHandlerFactory : (NoArgBindingKodein) -> EkoSrbSurveySatisfactionModelHandler {
    override fun invoke(provider: NoArgBindingKodein): EkoSrbSurveySatisfactionModelHandler {
        return EkoSrbSurveySatisfactionModelHandler()
    }
}
