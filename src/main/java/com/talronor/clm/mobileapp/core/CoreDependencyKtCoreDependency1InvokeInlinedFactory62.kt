/*
 * Type token for StatusDialogPresenter, with its type argument captured in the superclass for
 * Kodein lookups.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory62 : TypeReference<StatusDialogPresenter>() {

}
