/*
 * Kodein type token for looking up the bound ParametersContract.ParametersUseCase instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class ParametersUseCaseTypeRef : TypeReference<ParametersContract.ParametersUseCase>()
