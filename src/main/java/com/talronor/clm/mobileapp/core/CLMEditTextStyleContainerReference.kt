/*
 * Kodein type token for CLMStyleContainer<CLMEditText.Style>; the subclass keeps the Style
 * argument visible at runtime despite erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMEditText
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMEditTextStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMEditText.Style>>()
