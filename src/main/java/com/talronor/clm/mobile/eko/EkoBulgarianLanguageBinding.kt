/*
 * Supplies a fixed language pair, code "bg" with name "Bulgarian", and ignores the binding context
 * it receives.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EkoBulgarianLanguageBinding : (NoArgBindingKodein) -> Pair<String,String> {
    override fun invoke(p1: NoArgBindingKodein): Pair<String, String>{
        return Pair("bg","Bulgarian")
    }
}
