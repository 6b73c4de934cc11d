/*
 * Type token for Fragment, captured through TypeReference's generic superclass for Kodein.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory67 : TypeReference<Fragment>() {

}
