/*
 * Builds the UI event handler for one custom view. Each lookup with a view returns a new
 * EkoUiEventResolver bound to that view and to the router the container gives at that moment.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.core.error.EkoUiEventResolver
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoUiEventResolverFactory : (BindingKodein, Architecture.CustomView) -> EkoUiEventResolver {
    override fun invoke(
        kodein: BindingKodein,
        view: Architecture.CustomView
    ): EkoUiEventResolver {
        return EkoUiEventResolver(view, kodein.instance<Architecture.Router>())
    }
}
