/*
 * Keeps both arguments of Pair<OtpView, Fragment> at runtime, so this Pair type stays distinct
 * from other Pair keys.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory69 : TypeReference<Pair<OtpPresenterContract.OtpView, Fragment>>() {

}
