/*
 * Kodein type token for a Context paired with String callback.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class ContextAndListenerType : TypeReference<Pair<Context, (String) -> Unit>>()
