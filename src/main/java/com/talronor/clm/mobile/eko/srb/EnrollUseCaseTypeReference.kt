/*
 * Kodein type token for the enrollment use case contract, used for binding.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.github.salomonbrys.kodein.TypeReference

internal class EnrollUseCaseTypeReference : TypeReference<EnrollContract.EnrollUseCase>()
