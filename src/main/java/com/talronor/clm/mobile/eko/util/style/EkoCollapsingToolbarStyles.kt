/*
 * Registers two collapsing-toolbar styles, one keyed LIGHT_BACKGROUND and one keyed
 * DARK_BACKGROUND. Each style pairs two colours with an EkoLabelStyles label key and two
 * button-style keys, one borderless and one outlined small. EkoButtonStyles also registers those
 * same button keys.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapsingToolbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_ON_ERROR
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_SECONDARY
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_OUTLINED_ON_PRIMARY_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_OUTLINED_SECONDARY_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

/**
 * The class is open, so a subclass's initialisers run after this init block. Any styles a subclass
 * adds are therefore registered after these two.
 */
open class EkoCollapsingToolbarStyles : CLMStyleContainer<CLMCollapsingToolbar.Style>() {
    companion object {
        /**
         * LIGHT_BACKGROUND maps to styles_toolbar_secondary, and DARK_BACKGROUND maps to
         * styles_toolbar_primary.
         */
        val LIGHT_BACKGROUND = R.string.styles_toolbar_secondary
        val DARK_BACKGROUND = R.string.styles_toolbar_primary
    }

    init {
        addStyle(
            CLMCollapsingToolbar.Style(
                LIGHT_BACKGROUND,
                R.color.surface_color,
                R.color.brand_primary_color,
                EkoLabelStyles.BODY_MEDIUM_PRIMARY_TEXT,
                BUTTON_BORDERLESS_SECONDARY,
                BUTTON_OUTLINED_SECONDARY_SMALL
            )
        )
        // Uses the primary and on-primary colours, a white label, and the on-error and on-primary
        // button keys for the dark toolbar.
        addStyle(
            CLMCollapsingToolbar.Style(
                DARK_BACKGROUND,
                R.color.primary_color,
                R.color.on_primary_color,
                EkoLabelStyles.BODY_MEDIUM_WHITE,
                BUTTON_BORDERLESS_ON_ERROR,
                BUTTON_OUTLINED_ON_PRIMARY_SMALL
            )
        )
    }
}
