/*
 * Captures CLMFontContainer in a Kodein TypeReference subclass, so the type is readable at
 * runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencySingleton4 : TypeReference<CLMFontContainer>()
