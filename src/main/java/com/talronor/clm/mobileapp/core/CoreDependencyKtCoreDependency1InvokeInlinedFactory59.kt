/*
 * Type token for the androidx Fragment class, read by Kodein as a runtime type key.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory59 : TypeReference<Fragment>() {

}
