/*
 * Type token for Fragment, which Kodein reads at runtime through the captured superclass argument.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory71 : TypeReference<Fragment>() {

}
