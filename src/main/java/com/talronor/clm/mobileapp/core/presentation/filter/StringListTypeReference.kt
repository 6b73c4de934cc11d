/*
 * Subclassed so that Kodein keeps the List<String> type argument at runtime.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.github.salomonbrys.kodein.TypeReference

internal class StringListTypeReference: TypeReference<List<String>>() {
}
