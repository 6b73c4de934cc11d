/*
 * Kodein type token naming the nested type LoginContract.LoginViewModel.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.login.LoginContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding34 : TypeReference<LoginContract.LoginViewModel>()
