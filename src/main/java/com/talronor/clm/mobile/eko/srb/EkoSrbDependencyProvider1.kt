/*
 * Captures Pair of nullable String and String as a Kodein TypeReference.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference
import kotlin.Pair

internal class EkoSrbDependencyProvider1 : TypeReference<Pair<String?, String>>()
