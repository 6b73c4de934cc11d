/*
 * Type token naming Context as the argument type in With() calls.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class ContextTypeRef : TypeReference<Context>()
