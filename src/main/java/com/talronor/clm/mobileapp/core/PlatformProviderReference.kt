/*
 * Kodein type token for PlatformProvider, captured through the generic supertype of this subclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.github.salomonbrys.kodein.TypeReference

internal class PlatformProviderReference: TypeReference<PlatformProvider>() {
}
