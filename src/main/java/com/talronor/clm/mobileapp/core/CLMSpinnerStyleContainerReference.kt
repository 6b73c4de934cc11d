/*
 * Kodein type token for CLMStyleContainer<CLMSpinner.Style>; it differs from the
 * CLMSpinnerView.Style token only through the recorded generic argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMSpinner
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMSpinnerStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMSpinner.Style>>()
