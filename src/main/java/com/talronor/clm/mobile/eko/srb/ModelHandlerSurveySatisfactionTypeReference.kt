/*
 * Kodein type token for a ModelHandler of SurveySatisfaction. Subclassing keeps the type argument
 * at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class ModelHandlerSurveySatisfactionTypeReference : TypeReference<ModelHandler<SurveySatisfaction>>()
