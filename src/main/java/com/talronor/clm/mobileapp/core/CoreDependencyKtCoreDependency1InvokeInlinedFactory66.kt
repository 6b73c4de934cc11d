/*
 * Type token for ComposeUIPresenter, whose generic superclass argument Kodein reads at runtime as
 * a binding key.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory66 : TypeReference<ComposeUIPresenter>() {

}
