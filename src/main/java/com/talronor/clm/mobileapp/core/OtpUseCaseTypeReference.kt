/*
 * Captures OtpContract.OtpUseCase from the domain layer as a Kodein type token.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.github.salomonbrys.kodein.TypeReference

internal class OtpUseCaseTypeReference : TypeReference<OtpContract.OtpUseCase>()
