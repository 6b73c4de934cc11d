/*
 * Type token for ComposeUIViewModel, which keeps its type argument available at runtime for Kodein
 * lookups.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory68 : TypeReference<ComposeUIViewModel>() {

}
