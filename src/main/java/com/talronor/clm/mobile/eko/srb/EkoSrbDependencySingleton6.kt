/*
 * Captures the concrete EkoSrbSurveySatisfactionModelHandler class as a Kodein TypeReference,
 * distinct from the generic ModelHandler reference class.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.EkoSrbSurveySatisfactionModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencySingleton6 : TypeReference<EkoSrbSurveySatisfactionModelHandler>()
