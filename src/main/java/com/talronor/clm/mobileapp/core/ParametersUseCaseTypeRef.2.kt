/*
 * Type token for ParametersUseCase, the first argument that CurrencyUseCaseFactory looks up.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class ParametersUseCaseTypeRef : TypeReference<ParametersContract.ParametersUseCase>()
