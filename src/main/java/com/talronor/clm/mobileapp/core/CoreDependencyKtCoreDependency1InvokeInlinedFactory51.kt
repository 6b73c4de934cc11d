/*
 * Captures Pair<FilterView, Fragment> with both arguments intact, so it is not confused with other
 * Pair types.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory51 : TypeReference<Pair<FilterContract.FilterView, Fragment>>() {

}
