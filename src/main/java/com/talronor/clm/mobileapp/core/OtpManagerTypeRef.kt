/*
 * Kodein type token for OtpManager, used by OtpUseCaseProvider.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.OtpManager
import com.github.salomonbrys.kodein.TypeReference

internal class OtpManagerTypeRef : TypeReference<OtpManager>()
