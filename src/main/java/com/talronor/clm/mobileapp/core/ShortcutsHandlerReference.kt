/*
 * Kodein type token for ShortcutsHandler, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.ShortcutsHandler
import com.github.salomonbrys.kodein.TypeReference

internal class ShortcutsHandlerReference: TypeReference<ShortcutsHandler>()
