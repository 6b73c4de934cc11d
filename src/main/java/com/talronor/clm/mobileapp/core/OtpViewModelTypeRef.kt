/*
 * Kodein type token for the presenter-layer OtpPresenterContract.OtpViewModel interface binding.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.github.salomonbrys.kodein.TypeReference

internal class OtpViewModelTypeRef : TypeReference<OtpPresenterContract.OtpViewModel>()
