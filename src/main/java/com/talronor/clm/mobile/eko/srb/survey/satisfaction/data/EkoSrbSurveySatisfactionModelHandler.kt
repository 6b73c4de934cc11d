/*
 * Tells the core model layer how to create SurveySatisfaction models and which class backs the
 * interface, and lets Moshi read and write the interface through SurveySatisfactionImpl.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class EkoSrbSurveySatisfactionModelHandler: ModelHandler<SurveySatisfaction> {
    override fun instantiate(): SurveySatisfaction = SurveySatisfactionImpl()

    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(
        SurveySatisfaction::class.java to SurveySatisfactionImpl::class.java
    )

    @FromJson
    fun toInterface(modelImpl: SurveySatisfactionImpl): SurveySatisfaction = modelImpl

    @ToJson
    fun toImplementation(modelIf: SurveySatisfaction): SurveySatisfactionImpl = modelIf as SurveySatisfactionImpl
}
