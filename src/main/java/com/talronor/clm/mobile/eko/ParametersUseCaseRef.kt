package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.ParametersContract
import com.github.salomonbrys.kodein.TypeReference

/**
 * Keeps ParametersContract.ParametersUseCase readable at runtime through the subclassed type
 * reference.
 */
class ParametersUseCaseRef: TypeReference<ParametersContract.ParametersUseCase>()
