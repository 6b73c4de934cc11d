/*
 * Captures the generic type ModelHandler<Program> for Kodein, keeping its type argument past JVM
 * erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.Program
import com.github.salomonbrys.kodein.TypeReference

internal class ProgramModelHandlerTypeReference : TypeReference<ModelHandler<Program>>()
