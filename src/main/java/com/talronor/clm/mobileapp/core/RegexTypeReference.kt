/*
 * Captures the Kotlin Regex type as a Kodein type token via its superclass.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class RegexTypeReference : TypeReference<Regex>()
