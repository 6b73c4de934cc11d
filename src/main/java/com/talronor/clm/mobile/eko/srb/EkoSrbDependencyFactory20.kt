/*
 * Captures EkoSrbResetPasswordViewModel in a Kodein TypeReference subclass, so the type argument
 * is kept at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.login.EkoSrbResetPasswordViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory20 : TypeReference<EkoSrbResetPasswordViewModel>()
