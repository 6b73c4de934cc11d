/*
 * Kodein type token for CLMFontContainer, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMFontContainerDefaultToken15: TypeReference<CLMFontContainer>() {}
