/*
 * Type token whose superclass argument, CoreDependency1Invoke82_1, stays readable by Kodein at
 * runtime.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedProvider23 : TypeReference<CoreDependency1Invoke82_1>() {

}
