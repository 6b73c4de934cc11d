/*
 * Type token for OtpViewModel, with its type argument captured in the superclass for Kodein to
 * read.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.otp.OtpViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory72 : TypeReference<OtpViewModel>() {

}
