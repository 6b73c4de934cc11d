/*
 * Kodein type token for the font container that the font factory produces.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.github.salomonbrys.kodein.TypeReference

internal class FontContainerTypeReference : TypeReference<CLMFontContainer>()
