/*
 * Type token for SearchResultPresenter, whose type argument Kodein reads from the generic
 * superclass at runtime.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.search.SearchResultPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory48 : TypeReference<SearchResultPresenter>() {

}
