/*
 * Captures List<String> for Kodein, keeping the String element type past JVM erasure.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class StringListTypeReference : TypeReference<List<String>>()
