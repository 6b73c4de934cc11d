package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

/**
 * Keeps the String element type of List, which erasure would drop.
 */
class StringListTypeReference : TypeReference<List<String>>()
