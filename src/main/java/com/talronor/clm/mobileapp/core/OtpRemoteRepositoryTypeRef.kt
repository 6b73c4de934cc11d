/*
 * Kodein type token for OtpRemoteRepository, used by OtpRepositoryProvider when it builds
 * OtpRepository.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.otp.OtpRemoteRepository
import com.github.salomonbrys.kodein.TypeReference

internal class OtpRemoteRepositoryTypeRef : TypeReference<OtpRemoteRepository>()
