/*
 * Kodein type token for the reset-password view model contract from the login module.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.login.LoginContract
import com.github.salomonbrys.kodein.TypeReference

internal class ResetPasswordViewModelTypeReference : TypeReference<LoginContract.ResetPasswordViewModel>()
