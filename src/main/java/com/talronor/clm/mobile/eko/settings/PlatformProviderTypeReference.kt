/*
 * Kodein type token used to look up the PlatformProvider instance.
 */
package com.talronor.clm.mobile.eko.settings

import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.github.salomonbrys.kodein.TypeReference

internal class PlatformProviderTypeReference : TypeReference<PlatformProvider>()
