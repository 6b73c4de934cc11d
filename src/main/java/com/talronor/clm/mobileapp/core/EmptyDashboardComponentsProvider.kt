/*
 * Answers the binding for a list of dashboard component controllers with an empty, read-only list,
 * and looks up nothing from the container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EmptyDashboardComponentsProvider :
    (NoArgBindingKodein) -> List<DashboardComponentContract.DashboardComponentController> {

    override fun invoke(kodein: NoArgBindingKodein) = emptyList<DashboardComponentContract.DashboardComponentController>()

}
