/*
 * Type token for FilterPresenter, read by Kodein from TypeReference's generic superclass argument
 * at runtime.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.filter.FilterPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory52 : TypeReference<FilterPresenter>() {

}
