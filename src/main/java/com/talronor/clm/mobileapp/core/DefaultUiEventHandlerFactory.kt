/*
 * Builds a DefaultUiEventHandler for each CustomView from a resolver made for that view and a
 * router taken from the container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventHandler
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object DefaultUiEventHandlerFactory :
    (BindingKodein, Architecture.CustomView) -> DefaultUiEventHandler {

    override fun invoke(
        bindingKodein: BindingKodein,
        view: Architecture.CustomView
    ): DefaultUiEventHandler {
        // With() passes the view to a factory binding that takes a CustomView argument.
        val uiEventResolver: Architecture.UiEventResolver =
            bindingKodein.With(CustomViewTypeRef(), view).Instance(UiEventResolverTypeRef())
        // Looked up from the outer container without the view argument.
        val router: Architecture.Router = bindingKodein.kodein.Instance(RouterTypeRef())
        return DefaultUiEventHandler(uiEventResolver, router)
    }
}
