/*
 * Kodein type token for kotlin.text.Regex, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import kotlin.text.Regex

internal class RegexToken7: TypeReference<Regex>() {}
