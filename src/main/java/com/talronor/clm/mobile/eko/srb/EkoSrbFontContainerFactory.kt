/*
 * Builds the font container by merging Eko fonts with the core CLM base fonts, both loaded through
 * the Application taken from Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import android.app.Application
import com.talronor.clm.mobile.eko.util.style.EkoBaseFonts
import com.talronor.clm.mobileapp.core.util.components.resources.CLMBaseFonts
import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoSrbFontContainerFactory : (NoArgBindingKodein) -> CLMFontContainer {

    override fun invoke(kodein: NoArgBindingKodein): CLMFontContainer {
        return CLMFontContainer().apply {
            // This lookup fails unless an Application binding exists when the factory runs.
            val application = kodein.instance<Application>()
            // The two collections are joined with +, with the Eko fonts on the left.
            fontsContainer = EkoBaseFonts.getBaseFonts(application) + CLMBaseFonts.getBaseFonts(application)
        }
    }
}
