/*
 * Dashboard component controller that pairs a model with no members of its own with the default
 * component layout resource.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract

internal class DefaultDashboardComponentController : DashboardComponentContract.DashboardComponentController {

    /**
     * Each controller owns a separate model instance, created once when the controller is built.
     */
    override val componentModel: DashboardComponentContract.DashboardComponentModel = DefaultDashboardComponentModel()

    override val layoutRes: Int = R.layout.view_dashboard_component_default
}
