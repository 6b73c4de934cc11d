/*
 * Captures the generic type ModelHandler<Parameter> for Kodein, keeping its type argument past JVM
 * erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.github.salomonbrys.kodein.TypeReference

internal class ParameterModelHandlerTypeReference : TypeReference<ModelHandler<Parameter>>()
