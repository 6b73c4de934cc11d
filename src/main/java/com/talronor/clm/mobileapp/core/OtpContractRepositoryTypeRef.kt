/*
 * Kodein type token for resolving the binding registered for the OtpContract.OtpRepository
 * interface.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.github.salomonbrys.kodein.TypeReference

internal class OtpContractRepositoryTypeRef : TypeReference<OtpContract.OtpRepository>()
