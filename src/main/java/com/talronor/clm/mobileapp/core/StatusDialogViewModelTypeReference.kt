/*
 * Captures StatusDialogContract.StatusDialogViewModel as a Kodein type token through the generic
 * TypeReference superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogContract
import com.github.salomonbrys.kodein.TypeReference

internal class StatusDialogViewModelTypeReference : TypeReference<StatusDialogContract.StatusDialogViewModel>()
