/*
 * Supplies an empty string each time Kodein resolves this binding.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EmptyStringProvider : (NoArgBindingKodein) -> String {
    override fun invoke(provider: NoArgBindingKodein) = ""
}
