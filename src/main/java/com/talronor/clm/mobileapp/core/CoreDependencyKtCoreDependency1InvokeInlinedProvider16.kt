/*
 * Type token whose superclass argument, CoreDependency1Invoke48_1, Kodein can read at runtime.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedProvider16 : TypeReference<CoreDependency1Invoke48_1>() {

}
