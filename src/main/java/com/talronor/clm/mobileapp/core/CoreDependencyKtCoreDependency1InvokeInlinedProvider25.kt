/*
 * Type token that carries CoreDependency1Invoke84_1 as a runtime-readable superclass type argument
 * for Kodein.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedProvider25 : TypeReference<CoreDependency1Invoke84_1>() {

}
