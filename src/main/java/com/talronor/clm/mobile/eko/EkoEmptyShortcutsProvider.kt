/*
 * Supplies an empty shortcut list for any injector passed in, without reading the Kodein argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.model.ShortcutData
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EkoEmptyShortcutsProvider : (NoArgBindingKodein) -> List<ShortcutData> {

    override fun invoke(kodein: NoArgBindingKodein): List<ShortcutData> = emptyList()
}
