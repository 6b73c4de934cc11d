/*
 * Builds a GooglePlatformProvider around the ActivityWrapper found in the container, using the
 * CoreDependency160Instance1 type token for the lookup.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.platform.GooglePlatformProvider
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object CoreDependency160 : (NoArgBindingKodein) -> GooglePlatformProvider {
    override fun invoke(binding: NoArgBindingKodein): GooglePlatformProvider =
            GooglePlatformProvider(binding.kodein.Instance(CoreDependency160Instance1(), null))
}
