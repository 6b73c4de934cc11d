/*
 * Kodein type token for CLMStyleContainer<CLMRadioButton.Style>; the recorded generic argument
 * separates it from containers sharing one erased class.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMRadioButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMRadioButtonStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMRadioButton.Style>>()
