/*
 * Builds a MenuMorePresenter from a pair of view and fragment. The view goes in directly and the
 * view model comes from a Fragment-keyed factory. The event handler comes from a CustomView-keyed
 * factory, and the Router from the container.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment

import com.talronor.clm.mobileapp.core.presentation.menu.MenuMorePresenter
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

object CoreDependency46 : (BindingKodein, Pair<MenuContract.MenuMoreView, Fragment>) -> MenuMorePresenter {
    // The view model is resolved with the fragment, the event handler with the view as factory argument.
    override fun invoke(binding: BindingKodein, dependency: Pair<MenuContract.MenuMoreView, Fragment>): MenuMorePresenter =
            MenuMorePresenter(dependency.component1(), binding.With(object : TypeReference<Fragment>() {}, dependency.component2()).Instance(CoreDependency46Instance1(), null), binding.With(object : TypeReference<Architecture.CustomView>() {}, dependency.component1() as Architecture.CustomView).Instance(CoreDependency46Instance2(), null), binding.kodein.Instance(CoreDependency46Instance3(), null))
}
