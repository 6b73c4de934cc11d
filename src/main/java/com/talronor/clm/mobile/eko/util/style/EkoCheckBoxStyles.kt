/*
 * Registers the app's two checkbox styles when an instance is built. PRIMARY supplies a font, a
 * text colour and two further colours. SECONDARY shares the same font and text colour but leaves
 * both extra colours as null.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.styles.CLMCheckBoxStyle
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

class EkoCheckBoxStyles : CLMStyleContainer<CLMCheckBox.CheckBoxStyle>() {
    init {
        addStyle(CLMCheckBox.CheckBoxStyle(
            CLMCheckBoxStyle.PRIMARY,
            R.string.styles_font_body_regular,
            R.color.primary_text_color,
            R.color.on_surface_variant_color,
            R.color.primary_color
        ))
        // Passes null for the last two colour arguments. Otherwise it matches PRIMARY.
        addStyle(CLMCheckBox.CheckBoxStyle(
            CLMCheckBoxStyle.SECONDARY,
            R.string.styles_font_body_regular,
            R.color.primary_text_color,
            null,
            null
        ))
    }
}
