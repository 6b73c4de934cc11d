package com.talronor.clm.mobileapp.core.presentation.dashboard

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.DashboardContract
import com.talronor.clm.mobileapp.core.util.injector

/**
 * Holds the program's dashboard components (the List<DashboardComponentController> its module
 * binds, in their order) and asks the view to build the list once.
 */
class DefaultDashboardViewModel(app: Application) : DashboardContract.DashboardViewModel(app) {

    init {
        state = DashboardContract.DashBoardViewState(
            dashboardComponents = app.injector().instance<List<DashboardComponentContract.DashboardComponentController>>(),
            updated = true
        )
    }

    override fun getDefaultViewState() = DashboardContract.DashBoardViewState()
}
