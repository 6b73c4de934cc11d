/*
 * Builds a ComposeUIPresenter from a Pair holding the view and its hosting Fragment, which arrives
 * as the factory argument. The router and the other collaborators are resolved through Kodein.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIContract
import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIPresenter
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object ComposeUIPresenterProvider :
    (BindingKodein, Pair<ComposeUIContract.ComposeUIView, Fragment>) -> ComposeUIPresenter {
    override fun invoke(
        binding: BindingKodein,
        dependency: Pair<ComposeUIContract.ComposeUIView, Fragment>
    ): ComposeUIPresenter {
        // The Fragment is passed as the argument to the view model factory binding. The view is
        // cast to Architecture.CustomView and passed as the argument to the UiEventHandler
        // factory, so a view that does not implement CustomView makes this call throw
        // ClassCastException.
        return ComposeUIPresenter(
            dependency.first,
            binding.with(dependency.second).instance<ComposeUIContract.ComposeUIViewModel>(),
            binding.instance<Architecture.Router>(),
            binding.with(dependency.first as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        )
    }
}
