/*
 * Kodein type token that carries Architecture.CustomView as its superclass type argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory41 : TypeReference<Architecture.CustomView>() {

}
