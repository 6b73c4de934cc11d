/*
 * Kodein type token for CLMStyleContainer<CLMSpinnerView.Style>; it erases to the same class as
 * the CLMSpinner.Style token, so the argument tells them apart.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMSpinnerViewStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMSpinnerView.Style>>()
