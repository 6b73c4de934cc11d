/*
 * Provides the language pair bound in Kodein: the code "sr" with the display name "Serbian".
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object SrbLanguage : (NoArgBindingKodein) -> Pair<String, String> {
    override fun invoke(binding: NoArgBindingKodein): Pair<String, String> {
        return Pair("sr", "Serbian")
    }
}
