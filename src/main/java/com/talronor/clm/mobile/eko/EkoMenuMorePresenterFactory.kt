/*
 * Builds a more-menu presenter for a view and fragment pair. The view model is resolved in the
 * fragment's context and the UI event handler in the view's context. The router and navigator come
 * from the container without context.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.more.EkoMenuMorePresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object EkoMenuMorePresenterFactory : (BindingKodein, Pair<MenuContract.MenuMoreView, Fragment>) -> EkoMenuMorePresenter {
    override fun invoke(p1: BindingKodein, p2: Pair<MenuContract.MenuMoreView, Fragment>): EkoMenuMorePresenter {
        val view = p2.first
        val model = p1.kodein.with(p2.second).instance<MenuContract.MoreMenuViewModel>()
        // This cast throws ClassCastException if the given MenuMoreView is not also an
        // Architecture.CustomView.
        val arch = p1.kodein.with(p2.first as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        val router = p1.kodein.instance<Architecture.Router>()
        val navigator = p1.kodein.instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
        return EkoMenuMorePresenter(view, model, arch, router, navigator)
    }
}
