/*
 * Type token for SearchPresenter; the subclass pattern lets Kodein read the type argument at
 * runtime.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.search.SearchPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory44 : TypeReference<SearchPresenter>() {

}
