/*
 * Kodein type token for a Pair of two Strings, keeping both type arguments.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference

internal class PairStringTypeReference : TypeReference<Pair<String, String>>()
