/*
 * Supplies a Regex for Kodein no-argument bindings that matches six consecutive ASCII digits.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

// Matches a six-digit verification code
internal object OtpCodeRegexFactory : (NoArgBindingKodein) -> Regex {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): Regex {

        // The pattern has no anchors, so find() on "code 123456." yields "123456", while matches()
        // accepts only exactly six digits.
        return Regex("[0-9][0-9][0-9][0-9][0-9][0-9]")
    }
}
