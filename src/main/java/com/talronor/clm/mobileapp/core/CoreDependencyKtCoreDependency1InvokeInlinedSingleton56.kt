/*
 * Type token for GooglePlatformProvider, which keeps its type argument available at runtime for
 * Kodein to use as a key.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.platform.GooglePlatformProvider
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedSingleton56 : TypeReference<GooglePlatformProvider>() {

}
