/*
 * Keeps Pair<StatusDialogView, Fragment> fully parameterized at runtime, so Kodein can distinguish
 * it from Pairs with other arguments.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogContract
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory61 : TypeReference<Pair<StatusDialogContract.StatusDialogView, Fragment>>() {

}
