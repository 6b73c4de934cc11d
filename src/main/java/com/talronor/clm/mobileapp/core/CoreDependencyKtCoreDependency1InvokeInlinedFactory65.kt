/*
 * Captures Pair<ComposeUIView, Fragment> with both type arguments, which erasure would otherwise
 * drop, for Kodein to read at runtime.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIContract
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory65 : TypeReference<Pair<ComposeUIContract.ComposeUIView, Fragment>>() {

}
