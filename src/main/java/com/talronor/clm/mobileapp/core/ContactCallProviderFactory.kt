/*
 * Kodein provider that builds a ContactCallProvider around the ActivityWrapper resolved from the
 * container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.ContactCallProvider
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object ContactCallProviderFactory : (NoArgBindingKodein) -> ContactCallProvider {
    override fun invoke(binding: NoArgBindingKodein): ContactCallProvider {
        // A null tag selects the untagged ActivityWrapper binding.
        return ContactCallProvider(binding.kodein.Instance(ActivityWrapperTypeRef(), null))
    }
}
