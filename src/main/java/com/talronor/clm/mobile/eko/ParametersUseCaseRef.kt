/*
 * Kodein TypeReference subclass recording ParametersContract.ParametersUseCase as its generic
 * superclass argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.ParametersContract
import com.github.salomonbrys.kodein.TypeReference

internal class ParametersUseCaseRef: TypeReference<ParametersContract.ParametersUseCase>()
