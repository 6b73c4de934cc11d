/*
 * Type token for DefaultUiEventHandler, whose superclass type argument survives erasure so Kodein
 * can key bindings by it.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventHandler
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory40 : TypeReference<DefaultUiEventHandler>() {

}
