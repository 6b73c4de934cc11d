/*
 * Kodein type token for CLMStyleContainer of EkoEditText.Style, so the style type argument
 * survives erasure when used as a binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoEditTextStyleContainerDefaultToken19: TypeReference<CLMStyleContainer<EkoEditText.Style>>() {}
