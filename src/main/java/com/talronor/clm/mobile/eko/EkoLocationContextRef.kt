/*
 * Kodein type token used to look up an Android Context.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationContextRef : TypeReference<Context>()
