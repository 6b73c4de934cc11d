/*
 * Builds an EkoDashboardPresenter from a Kodein binding context plus a view and fragment pair. It
 * passes the view straight through and resolves the other three collaborators from the container.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.dashboard.EkoDashboardPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DashboardContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

object DashboardPresenterFactory : (BindingKodein, Pair<DashboardContract.DashboardView, Fragment>) -> EkoDashboardPresenter  {

    /**
     * The view model lookup takes the fragment as its argument, and the router lookup takes none.
     * The handler lookup takes the view cast to Architecture.CustomView, which throws
     * ClassCastException if the view is not one.
     */
    override fun invoke(bindingKodein: BindingKodein, dependency: Pair<DashboardContract.DashboardView, Fragment>) =
            EkoDashboardPresenter(
                    dependency.first,
                    bindingKodein.with(dependency.second).instance<DashboardContract.DashboardViewModel>(),
                    bindingKodein.instance<Architecture.Router>(),
                    bindingKodein.with(dependency.first as Architecture.CustomView).instance<Architecture.UiEventHandler>()
            )
}
