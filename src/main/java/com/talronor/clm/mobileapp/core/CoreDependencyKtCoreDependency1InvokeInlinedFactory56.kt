/*
 * Type token for PlaceHolderGuestViewModel; the captured superclass argument gives Kodein a
 * runtime key for this type.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory56 : TypeReference<PlaceHolderGuestViewModel>() {

}
