/*
 * Captures Pair<String, String> for Kodein, keeping both type arguments past JVM erasure.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class StringStringPairTypeReference : TypeReference<Pair<String, String>>()
