/*
 * Factory binding that wraps the CustomView argument in a new DefaultUiEventResolver without
 * consulting the container; DefaultUiEventHandlerFactory reaches it through With(view).
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventResolver
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object DefaultUiEventResolverFactory :
    (BindingKodein, Architecture.CustomView) -> DefaultUiEventResolver {

    override fun invoke(
        bindingKodein: BindingKodein,
        view: Architecture.CustomView
    ): DefaultUiEventResolver =
        DefaultUiEventResolver(view)
}
