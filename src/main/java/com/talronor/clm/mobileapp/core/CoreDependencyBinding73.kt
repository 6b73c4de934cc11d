/*
 * Supplies a read-only list of ShortcutData that is always empty, so every consumer gets no
 * shortcuts.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.ShortcutData
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

import kotlin.collections.emptyList

internal val CoreDependencyBinding73: (NoArgBindingKodein) -> List<ShortcutData> = {
    emptyList()
}
