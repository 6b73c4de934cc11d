/*
 * Defines three toolbar styles as companion constants and adds them in init, so every instance
 * shares the same Style objects. PRIMARY pairs primary_color with white labels. SECONDARY and
 * BOTTOM_ROUNDED share every color, label and button style, and differ only in their key and a
 * bottom-rounded background drawable.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

open class EkoToolbarStyles : CLMStyleContainer<CLMToolbar.Style>() {
    init {
        addStyle(PRIMARY_STYLE)
        addStyle(SECONDARY_STYLE)
        addStyle(BOTTOM_ROUNDED_STYLE)
    }

    companion object {
        val PRIMARY = R.string.styles_toolbar_primary
        val SECONDARY = R.string.styles_toolbar_secondary
        val BOTTOM_ROUNDED = R.string.styles_toolbar_rounded_bottom

        val PRIMARY_STYLE = CLMToolbar.Style(
            PRIMARY,
            R.color.primary_color,
            R.color.on_primary_color,
            EkoLabelStyles.BODY_MEDIUM_WHITE,
            EkoLabelStyles.SUBHEADLINE_REGULAR_WHITE,
            CLMButtonStyles.BUTTON_BORDERLESS_ON_ERROR_SMALL,
            CLMButtonStyles.BUTTON_OUTLINED_ON_PRIMARY_SMALL
        )

        /**
         * This style takes its button styles from EkoButtonStyles, while PRIMARY takes its buttons
         * from CLMButtonStyles.
         */
        val SECONDARY_STYLE = CLMToolbar.Style(
            SECONDARY,
            R.color.surface_color,
            R.color.brand_primary_color,
            EkoLabelStyles.BODY_MEDIUM_PRIMARY_TEXT,
            EkoLabelStyles.SUBHEADLINE_REGULAR_PRIMARY_TEXT,
            EkoButtonStyles.BUTTON_BORDERLESS_SUBHEDLINE_MEDIUM_BRAND_PRIMARY,
            EkoButtonStyles.BUTTON_BORDERLESS_PRIMARY
        )

        /**
         * This is the only style that passes an eighth argument, the background drawable. The
         * other two omit it and so depend on a default value or an overload of the constructor.
         */
        val BOTTOM_ROUNDED_STYLE = CLMToolbar.Style(
            BOTTOM_ROUNDED,
            R.color.surface_color,
            R.color.brand_primary_color,
            EkoLabelStyles.BODY_MEDIUM_PRIMARY_TEXT,
            EkoLabelStyles.SUBHEADLINE_REGULAR_PRIMARY_TEXT,
            EkoButtonStyles.BUTTON_BORDERLESS_SUBHEDLINE_MEDIUM_BRAND_PRIMARY,
            EkoButtonStyles.BUTTON_BORDERLESS_PRIMARY,
            R.drawable.background_bottom_rounded
        )
    }
}
