/*
 * Builds a DefaultUiEventHandler without any view, pairing the resolver bound under
 * MockUiEventResolver.TAG with a router; both come from the outer container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventHandler
import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object MockUiEventHandlerFactory : (NoArgBindingKodein) -> DefaultUiEventHandler {

    override fun invoke(kodein: NoArgBindingKodein): DefaultUiEventHandler {
        // The resolver is the one bound under the mock resolver's tag
        val uiEventResolver: Architecture.UiEventResolver =
            kodein.kodein.Instance(MockUiEventResolverTypeRef(), MockUiEventResolver.TAG)
        // MockRouterTypeRef names the same Router type as RouterTypeRef, so this untagged lookup
        // reaches the same binding.
        val router: Architecture.Router = kodein.kodein.Instance(MockRouterTypeRef())
        return DefaultUiEventHandler(uiEventResolver, router)
    }

}
