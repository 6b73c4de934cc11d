/*
 * Captures OtpPresenterContract.OtpPresenter as a Kodein type token through its generic
 * TypeReference superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.github.salomonbrys.kodein.TypeReference

internal class OtpPresenterTypeReference : TypeReference<OtpPresenterContract.OtpPresenter>()
