/*
 * Separate Context argument type token, used for the TokenRepository factory lookup.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency76WithType2 : TypeReference<Context>()
