/*
 * Kodein type token for CLMStyleContainer of CLMProgressBar.Style, so the style type argument
 * survives erasure when used as a binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMProgressBarStyleContainerDefaultToken18: TypeReference<CLMStyleContainer<CLMProgressBar.Style>>() {}
