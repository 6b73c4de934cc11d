/*
 * Gives Kodein a runtime type key for SearchViewModel through TypeReference's captured generic
 * superclass argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.search.SearchViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory46 : TypeReference<SearchViewModel>() {

}
