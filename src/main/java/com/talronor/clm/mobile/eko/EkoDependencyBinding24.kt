/*
 * Subclasses Kodein's TypeReference so the full type CLMStyleContainer of
 * CLMDatePickerDialog.Style stays readable at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.CLMDatePickerDialog
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding24 : TypeReference<CLMStyleContainer<CLMDatePickerDialog.Style>>()
