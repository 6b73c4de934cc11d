/*
 * Captures the data-layer OtpRemoteRepository type as a Kodein type token via its superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.otp.OtpRemoteRepository
import com.github.salomonbrys.kodein.TypeReference

internal class OtpRemoteRepositoryTypeReference : TypeReference<OtpRemoteRepository>()
