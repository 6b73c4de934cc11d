/*
 * Supplies an empty, read-only list of MoreMenuScreen.IncludeView, so anything resolving this
 * binding receives no include views.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.menu.MoreMenuScreen
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object CoreDependency45 : (NoArgBindingKodein) -> List<MoreMenuScreen.IncludeView> {
    override fun invoke(binding: NoArgBindingKodein): List<MoreMenuScreen.IncludeView> =
            emptyList<MoreMenuScreen.IncludeView>()
}
