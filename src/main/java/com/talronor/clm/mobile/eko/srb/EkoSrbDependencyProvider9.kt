/*
 * Captures ModelHandler parameterised with SurveySatisfaction as a TypeReference, so the generic
 * argument survives erasure and this type stays distinct from other ModelHandler types.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider9 : TypeReference<ModelHandler<SurveySatisfaction>>()
