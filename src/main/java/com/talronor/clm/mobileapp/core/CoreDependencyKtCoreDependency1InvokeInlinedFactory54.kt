/*
 * Type token for FilterViewModel, which keeps the type argument available at runtime for Kodein
 * lookups.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.filter.FilterViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory54 : TypeReference<FilterViewModel>() {

}
