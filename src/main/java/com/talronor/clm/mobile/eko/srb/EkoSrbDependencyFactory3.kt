/*
 * Captures the Android Context type as a Kodein TypeReference for runtime type lookup.
 */
package com.talronor.clm.mobile.eko.srb

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory3 : TypeReference<Context>()
