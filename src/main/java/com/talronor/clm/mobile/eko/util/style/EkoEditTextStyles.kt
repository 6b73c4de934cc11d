/*
 * Builds two edit text styles as companion constants and adds both in init, so every instance
 * registers the same shared Style objects. The two styles differ only in their key resource. Font,
 * text color and accent color are identical.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

open class EkoEditTextStyles : CLMStyleContainer<EkoEditText.Style>() {
    init {
        addStyle(EDIT_TEXT_PRIMARY_STYLE)
        addStyle(EDIT_TEXT_PASSWORD_STYLE)
    }

    companion object {
        val EDIT_TEXT_PRIMARY = R.string.styles_edit_text_primary
        val EDIT_TEXT_PASSWORD = R.string.styles_edit_text_password
        val EDIT_TEXT_PRIMARY_STYLE = EkoEditText.Style(
            EDIT_TEXT_PRIMARY,
            R.string.styles_font_subheadline_regular,
            R.color.primary_text_color,
            R.color.brand_primary_color
        )
        /**
         * The arguments repeat those of EDIT_TEXT_PRIMARY_STYLE instead of copying that object, so
         * changing one style's look leaves the other unchanged.
         */
        val EDIT_TEXT_PASSWORD_STYLE = EkoEditText.Style(
            EDIT_TEXT_PASSWORD,
            R.string.styles_font_subheadline_regular,
            R.color.primary_text_color,
            R.color.brand_primary_color
        )
    }
}
