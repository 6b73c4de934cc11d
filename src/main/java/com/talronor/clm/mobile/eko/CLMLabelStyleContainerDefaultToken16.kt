/*
 * Kodein type token for CLMStyleContainer of CLMLabel.Style, so the style type argument survives
 * erasure when used as a binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMLabelStyleContainerDefaultToken16: TypeReference<CLMStyleContainer<CLMLabel.Style>>() {}
