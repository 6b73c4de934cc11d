/*
 * Fixes ParametersContract.ParametersUseCase as the TypeReference argument, so Kodein can read it
 * at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.ParametersContract
import com.github.salomonbrys.kodein.TypeReference

internal class ParametersUseCaseTypeRef7 : TypeReference<ParametersContract.ParametersUseCase>()
