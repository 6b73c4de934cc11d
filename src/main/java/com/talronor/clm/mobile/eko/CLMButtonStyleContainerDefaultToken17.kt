/*
 * Kodein type token for CLMStyleContainer of CLMButton.Style, so the style type argument survives
 * erasure when used as a binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMButtonStyleContainerDefaultToken17: TypeReference<CLMStyleContainer<CLMButton.Style>>() {}
