/*
 * Retains both Pair arguments, PlaceHolderGuestView and Fragment, at runtime, because the raw Pair
 * class alone could not tell this type apart from other Pairs.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory57 : TypeReference<Pair<PlaceHolderGuestContract.PlaceHolderGuestView, Fragment>>() {

}
