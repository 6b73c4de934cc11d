/*
 * Registers a light and a dark big toolbar style on construction. Each one gives two colors, a
 * label style from EkoLabelStyles and two button styles from CLMButtonStyles. Both end with the
 * same outlined-on-primary small button.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbarBig
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

open class EkoToolbarBigStyles : CLMStyleContainer<CLMToolbarBig.Style>() {
    init {
        addStyle(
            CLMToolbarBig.Style(
                LIGHT_BACKGROUND,
                R.color.surface_color,
                R.color.brand_primary_color,
                EkoLabelStyles.BODY_MEDIUM_PRIMARY_TEXT,
                CLMButtonStyles.BUTTON_BORDERLESS_SECONDARY,
                CLMButtonStyles.BUTTON_OUTLINED_ON_PRIMARY_SMALL
            )
        )

        addStyle(
            CLMToolbarBig.Style(
                DARK_BACKGROUND,
                R.color.primary_color,
                R.color.on_primary_color,
                EkoLabelStyles.BODY_MEDIUM_WHITE,
                CLMButtonStyles.BUTTON_BORDERLESS_ON_ERROR,
                CLMButtonStyles.BUTTON_OUTLINED_ON_PRIMARY_SMALL
            )
        )
    }

    companion object {
        /**
         * LIGHT_BACKGROUND holds the same resource id as EkoToolbarStyles.SECONDARY, and
         * DARK_BACKGROUND the same as EkoToolbarStyles.PRIMARY.
         */
        val LIGHT_BACKGROUND = R.string.styles_toolbar_secondary
        val DARK_BACKGROUND = R.string.styles_toolbar_primary
    }
}
