/*
 * Keeps the core's toolbar styles: every instance, subclasses included, starts holding
 * SECONDARY_STYLE, so components find it through fromKey without a program adding it.
 */
package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar

/**
 * The core's toolbar styles: SECONDARY_STYLE is the light toolbar (surface background) the core's
 * own screens use.
 */
open class CLMToolbarStyles : CLMStyleContainer<CLMToolbar.Style>() {
    init {
        // A subclass that adds a style under the SECONDARY key replaces this one, because addStyle
        // keeps the later style.
        addStyle(SECONDARY_STYLE)
    }

    companion object {
        val SECONDARY = R.string.styles_toolbar_clm_secondary

        val SECONDARY_STYLE = CLMToolbar.Style(
            SECONDARY,
            R.color.clm_surface_color,
            R.color.clm_primary_color,
            CLMLabelStyles.BODY_1_ON_SURFACE_PRIMARY,
            CLMLabelStyles.BODY_2_ON_SURFACE_VARIANT,
            CLMButtonStyles.BUTTON_BORDERLESS_SECONDARY_SMALL,
            CLMButtonStyles.BUTTON_BORDERLESS_SECONDARY_SMALL
        )
    }
}
