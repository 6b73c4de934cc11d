/*
 * Type token for StatusDialogViewModel, which preserves the type argument through the generic
 * superclass for Kodein.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory60 : TypeReference<StatusDialogViewModel>() {

}
