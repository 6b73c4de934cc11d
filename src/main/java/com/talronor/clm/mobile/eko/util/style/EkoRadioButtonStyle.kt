/*
 * Registers two radio button styles on construction, keyed by the core CLMRadioButtonStyle
 * constants. Both share the body regular font and primary text color. In the last two arguments,
 * PRIMARY pairs primary_color with on_surface_variant_color and SECONDARY pairs secondary_color
 * with tertiary_text_color.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMRadioButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMRadioButtonStyle
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

class EkoRadioButtonStyle : CLMStyleContainer<CLMRadioButton.Style>() {
    init {
        addStyle(
            CLMRadioButton.Style(
                CLMRadioButtonStyle.PRIMARY,
                R.string.styles_font_body_regular,
                R.color.primary_text_color,
                R.color.primary_color,
                R.color.on_surface_variant_color
            )
        )

        addStyle(
            CLMRadioButton.Style(
                CLMRadioButtonStyle.SECONDARY,
                R.string.styles_font_body_regular,
                R.color.primary_text_color,
                R.color.secondary_color,
                R.color.tertiary_text_color
            )
        )
    }
}
