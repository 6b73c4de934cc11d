/*
 * Captures the OtpManager type as a Kodein type token via its superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.OtpManager
import com.github.salomonbrys.kodein.TypeReference

internal class OtpManagerTypeReference : TypeReference<OtpManager>()
