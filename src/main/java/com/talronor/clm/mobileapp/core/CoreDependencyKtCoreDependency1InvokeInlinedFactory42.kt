/*
 * Type token for DefaultUiEventResolver, from which Kodein reads the generic superclass argument
 * to identify the bound type.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventResolver
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory42 : TypeReference<DefaultUiEventResolver>() {

}
