/*
 * Type token that gives Kodein the Android Context type as a runtime key.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory63 : TypeReference<Context>() {

}
