/*
 * Kodein type token that keeps the Pair<String, String> generic arguments for lookups.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class StringPairTypeRef : TypeReference<Pair<String, String>>()
