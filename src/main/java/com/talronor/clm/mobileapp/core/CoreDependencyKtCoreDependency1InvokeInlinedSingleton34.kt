/*
 * Type token that carries CoreDependency1Invoke70_1 as its generic superclass argument for Kodein
 * lookups.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedSingleton34 : TypeReference<CoreDependency1Invoke70_1>() {

}
