/*
 * Kodein type token for CLMStyleContainer<CLMDatePickerDialog.Style>, kept distinct from other
 * style containers because the subclass records the full generic type.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.CLMDatePickerDialog
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMDatePickerDialogStyleContainerReference :
    TypeReference<CLMStyleContainer<CLMDatePickerDialog.Style>>()
