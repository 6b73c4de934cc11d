package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.github.salomonbrys.kodein.TypeReference

/**
 * Kodein type key for the PlatformProvider used to pick the map layout.
 */
internal class LocationTabsPlatformProviderRef : TypeReference<PlatformProvider>()
