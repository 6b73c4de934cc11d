/*
 * Creates a new DefaultDashboardComponentController on each call for a no-argument binding, and
 * looks up nothing from the container.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object DashboardComponentControllerFactory :
    (NoArgBindingKodein) -> DefaultDashboardComponentController {

    override fun invoke(kodein: NoArgBindingKodein): DefaultDashboardComponentController =
        DefaultDashboardComponentController()
}
