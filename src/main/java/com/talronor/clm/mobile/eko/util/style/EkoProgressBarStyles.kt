/*
 * Registers six progress bar styles on construction. Three are keyed by shared constants from
 * CLMProgressBarStyles and three by keys declared in this companion. Each style passes two color
 * resources followed by true. Every style except TERTIARY uses secondary_color as its second
 * color.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMProgressBarStyles
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

class EkoProgressBarStyles : CLMStyleContainer<CLMProgressBar.Style>() {
    init {
        addStyle(
            CLMProgressBar.Style(
                CLMProgressBarStyles.PRIMARY,
                R.color.background_component_color,
                R.color.secondary_color,
                true
            )
        )

        addStyle(
            CLMProgressBar.Style(
                CLMProgressBarStyles.SECONDARY_VARIANT_ROUNDED,
                R.color.shadow_color,
                R.color.secondary_color,
                true
            )
        )

        addStyle(
            CLMProgressBar.Style(
                CLMProgressBarStyles.SECONDARY_ROUNDED,
                R.color.background_color,
                R.color.secondary_color,
                true
            )
        )

        addStyle(
            CLMProgressBar.Style(
                SECONDARY,
                R.color.brand_primary_tint_color,
                R.color.secondary_color,
                true
            )
        )

        // FULL takes brand_secondary_color as its first color, which is the same resource TERTIARY
        // uses as its second.
        addStyle(
            CLMProgressBar.Style(
                FULL,
                R.color.brand_secondary_color,
                R.color.secondary_color,
                true
            )
        )

        // TERTIARY keeps the same first color as PRIMARY and changes only the second to
        // brand_secondary_color. Its flag stays true like all the others.
        addStyle(
            CLMProgressBar.Style(
                TERTIARY,
                R.color.background_component_color,
                R.color.brand_secondary_color,
                true
            )
        )
    }

    /**
     * These three keys belong to this app, while the other three styles reuse core library
     * constants. A new key must be added here before a style can use it.
     */
    companion object {
        val SECONDARY = R.string.styles_progressbar_secondary
        val FULL = R.string.styles_progressbar_full
        val TERTIARY = R.string.styles_progressbar_tertiary
    }
}
