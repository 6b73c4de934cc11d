/*
 * Kodein type token for a Pair of two Strings, used as a binding key.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference

internal class StringPairToken1: TypeReference<Pair<String, String>>() {}
