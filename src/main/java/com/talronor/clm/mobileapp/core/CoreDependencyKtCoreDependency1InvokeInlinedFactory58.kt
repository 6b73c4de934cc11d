/*
 * Type token for PlaceHolderGuestPresenter, whose generic superclass argument Kodein reads at
 * runtime as a type key.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory58 : TypeReference<PlaceHolderGuestPresenter>() {

}
