/*
 * Creates a new MockUiEventResolver on each call, taking no arguments and looking up nothing from
 * the container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object MockUiEventResolverFactory : (NoArgBindingKodein) -> MockUiEventResolver {
    override fun invoke(kodein: NoArgBindingKodein): MockUiEventResolver = MockUiEventResolver()

}
