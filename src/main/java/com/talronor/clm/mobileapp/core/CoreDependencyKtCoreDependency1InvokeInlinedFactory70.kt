/*
 * Type token for OtpPresenter, read by Kodein from the generic superclass argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory70 : TypeReference<OtpPresenter>() {

}
