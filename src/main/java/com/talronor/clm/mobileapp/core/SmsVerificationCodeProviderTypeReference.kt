/*
 * Captures the domain SmsVerificationCodeProvider type as a Kodein type token via its generic
 * superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.SmsVerificationCodeProvider
import com.github.salomonbrys.kodein.TypeReference

internal class SmsVerificationCodeProviderTypeReference : TypeReference<SmsVerificationCodeProvider>()
