/*
 * Kodein TypeReference subclass naming Android Context for type-based lookup.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class ContextRef: TypeReference<Context>()
