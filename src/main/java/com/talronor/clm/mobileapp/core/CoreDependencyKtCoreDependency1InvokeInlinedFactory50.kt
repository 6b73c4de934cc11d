/*
 * Type token for SearchResultViewModel, with its type argument kept through the generic superclass
 * despite erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.search.SearchResultViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory50 : TypeReference<SearchResultViewModel>() {

}
