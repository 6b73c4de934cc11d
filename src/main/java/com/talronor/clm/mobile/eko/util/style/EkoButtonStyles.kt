/*
 * Builds the app's table of button looks, keyed by string resource ids, and registers every entry
 * when an instance is constructed. Each CLMButton.Style pairs a key with a label style from
 * EkoLabelStyles and, for filled or outlined buttons, a background drawable and a colour resource.
 * Some keys are declared in the companion below, while others are imported from CLMButtonStyles,
 * so this class also supplies the look for keys defined in that shared set. Disabled looks come
 * either from a separate disabled colour or from the same colour dimmed through the shared opacity
 * constant.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles.Companion.BUTTON_BRAND_PRIMARY
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles.Companion.BUTTON_PRIMARY_TEXT
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles.Companion.BUTTON_SECONDARY_TEXT
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles.Companion.BUTTON_WHITE
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles.Companion.SUBHEADLINE_MEDIUM_BRAND_PRIMARY
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles.Companion.SUBHEADLINE_MEDIUM_SECONDARY_TEXT
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_ON_ACCENT_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_ON_ERROR
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_ON_ERROR_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_ON_SURFACE_VARIANT_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_SECONDARY
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_BORDERLESS_SECONDARY_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_ERROR
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_INVERSE_ACCENT
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_INVERSE_SECONDARY
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_OUTLINED
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_OUTLINED_ON_ERROR_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_OUTLINED_ON_PRIMARY_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_OUTLINED_SECONDARY_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_OUTLINED_VARIANT
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_SECONDARY_DISABLED
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_SECONDARY_DISABLED_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_SECONDARY_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_SHADOW_DISABLED
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_SHADOW_DISABLED_SMALL
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_VARIANT_OUTLINED_SECONDARY
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.BUTTON_VARIANT_OUTLINED_SECONDARY_DISABLED
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.FACEBOOK_BUTTON
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.GOOGLE_BUTTON
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles.Companion.TWITTER_BUTTON
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

class EkoButtonStyles : CLMStyleContainer<CLMButton.Style>() {
    /**
     * String resource ids double as style keys, so two keys must not point at the same string. The
     * drawable ids and the two private constants are shared inputs for the styles added in init.
     */
    companion object {
        //BUTTON STYLES
        val BUTTON_PRIMARY = R.string.styles_button_primary
        val BUTTON_PRIMARY_DISABLED = R.string.styles_button_primary_disabled
        val BUTTON_SECONDARY = R.string.styles_button_secondary
        val BUTTON_ACTIVE = R.string.styles_button_active
        val BUTTON_BORDERLESS_PRIMARY = R.string.styles_button_borderless_primary
        val BUTTON_BORDERLESS_DISABLED = R.string.styles_button_borderless_disabled
        /**
         * These two keys pair a borderless button with the subheadline-medium label styles of the
         * matching suffix. The constant names spell the word differently from their resource
         * names, and callers must use the names as written.
         */
        val BUTTON_BORDERLESS_SUBHEDLINE_MEDIUM_SECONDARY_TEXT   =  R.string.styles_button_borderless_subheadline_medium_secondary_text
        val BUTTON_BORDERLESS_SUBHEDLINE_MEDIUM_BRAND_PRIMARY    =  R.string.styles_button_borderless_subheadline_medium_brand_primary

        //BACKGROUNDS
        val BUTTON_BACKGROUND = R.drawable.background_button
        /**
         * Filled styles use BUTTON_BACKGROUND and outlined styles use one of the two outline
         * drawables. The colour argument tints whichever drawable is chosen.
         */
        val BUTTON_OUTLINE_BACKGROUND = R.drawable.background_button_outlined
        val BUTTON_VARIANT_OUTLINE_BACKGROUND = R.drawable.background_button_variant_outlined

        /**
         * The same 0.3f is passed as opacity to four styles: secondary disabled small, both
         * shadow-disabled styles, and variant outlined secondary disabled. Changing it dims all
         * four together.
         */
        private const val DISABLED_OPACITY = 0.3f
        /**
         * Passed positionally as the fifth Style argument, after the colour. Only
         * BUTTON_INVERSE_SECONDARY and GOOGLE_BUTTON receive it.
         */
        private const val DEFAULT_ELEVATION = 2
    }

    /**
     * Runs once per construction and makes 32 addStyle calls, one style per key. Every entry
     * exists as soon as the container is built.
     */
    init {
        addStyle(CLMButton.Style(BUTTON_PRIMARY, BUTTON_WHITE, BUTTON_BACKGROUND, R.color.secondary_color))
        // Differs from BUTTON_PRIMARY only in using disabled_color instead of secondary_color. It
        // sets no opacity.
        addStyle(CLMButton.Style(BUTTON_PRIMARY_DISABLED, BUTTON_WHITE, BUTTON_BACKGROUND, R.color.disabled_color))
        addStyle(CLMButton.Style(BUTTON_SECONDARY, BUTTON_PRIMARY_TEXT, BUTTON_BACKGROUND, R.color.background_component_color))
        addStyle(CLMButton.Style(BUTTON_ACTIVE, BUTTON_WHITE, BUTTON_BACKGROUND, R.color.success_color))
        // Borderless styles pass only a key and a label style, so they set no background drawable
        // or colour.
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_PRIMARY, BUTTON_BRAND_PRIMARY))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_DISABLED, BUTTON_SECONDARY_TEXT))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_SUBHEDLINE_MEDIUM_SECONDARY_TEXT,SUBHEADLINE_MEDIUM_SECONDARY_TEXT))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_SUBHEDLINE_MEDIUM_BRAND_PRIMARY,SUBHEADLINE_MEDIUM_BRAND_PRIMARY))
        addStyle(CLMButton.Style(BUTTON_SECONDARY_SMALL, BUTTON_PRIMARY_TEXT, BUTTON_BACKGROUND, R.color.secondary_color))
        addStyle(CLMButton.Style(BUTTON_SECONDARY_DISABLED, BUTTON_PRIMARY_TEXT, BUTTON_BACKGROUND, R.color.disabled_color))
        // Unlike BUTTON_SECONDARY_DISABLED, this style keeps secondary_color and dims the whole
        // button with DISABLED_OPACITY.
        addStyle(CLMButton.Style(BUTTON_SECONDARY_DISABLED_SMALL, BUTTON_WHITE, BUTTON_BACKGROUND, R.color.secondary_color, opacity = DISABLED_OPACITY))
        addStyle(CLMButton.Style(BUTTON_SHADOW_DISABLED, BUTTON_WHITE, BUTTON_BACKGROUND, R.color.shadow_color, opacity = DISABLED_OPACITY))
        addStyle(CLMButton.Style(BUTTON_SHADOW_DISABLED_SMALL, BUTTON_SECONDARY_TEXT, BUTTON_BACKGROUND, R.color.shadow_color, opacity = DISABLED_OPACITY))
        addStyle(CLMButton.Style(BUTTON_ERROR, BUTTON_WHITE, BUTTON_BACKGROUND, R.color.brand_primary_color))
        // Identical to BUTTON_INVERSE_ACCENT on the next line except for the DEFAULT_ELEVATION
        // argument.
        addStyle(CLMButton.Style(BUTTON_INVERSE_SECONDARY, BUTTON_SECONDARY_TEXT, BUTTON_BACKGROUND, R.color.surface_color, DEFAULT_ELEVATION))
        addStyle(CLMButton.Style(BUTTON_INVERSE_ACCENT, BUTTON_SECONDARY_TEXT, BUTTON_BACKGROUND, R.color.surface_color))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_SECONDARY, BUTTON_PRIMARY_TEXT))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_SECONDARY_SMALL, BUTTON_PRIMARY_TEXT))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_ON_ACCENT_SMALL, BUTTON_BRAND_PRIMARY))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_ON_SURFACE_VARIANT_SMALL, BUTTON_SECONDARY_TEXT))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_ON_ERROR, BUTTON_BRAND_PRIMARY))
        addStyle(CLMButton.Style(BUTTON_BORDERLESS_ON_ERROR_SMALL, BUTTON_BRAND_PRIMARY))
        // The outline drawable is tinted with secondary_color here and with white for the two
        // on-primary and on-error variants that follow.
        addStyle(CLMButton.Style(BUTTON_OUTLINED_SECONDARY_SMALL, BUTTON_SECONDARY_TEXT, BUTTON_OUTLINE_BACKGROUND, R.color.secondary_color))
        addStyle(CLMButton.Style(BUTTON_OUTLINED_ON_PRIMARY_SMALL, BUTTON_BRAND_PRIMARY, BUTTON_OUTLINE_BACKGROUND, R.color.white))
        addStyle(CLMButton.Style(BUTTON_OUTLINED_ON_ERROR_SMALL, BUTTON_BRAND_PRIMARY, BUTTON_OUTLINE_BACKGROUND, R.color.white))
        addStyle(CLMButton.Style(BUTTON_VARIANT_OUTLINED_SECONDARY, BUTTON_SECONDARY_TEXT, BUTTON_VARIANT_OUTLINE_BACKGROUND, R.color.secondary_color))
        // Matches BUTTON_VARIANT_OUTLINED_SECONDARY on the line above, with DISABLED_OPACITY added
        // as the only difference.
        addStyle(CLMButton.Style(BUTTON_VARIANT_OUTLINED_SECONDARY_DISABLED, BUTTON_SECONDARY_TEXT, BUTTON_VARIANT_OUTLINE_BACKGROUND, R.color.secondary_color, opacity = DISABLED_OPACITY))
        // Of the three social-login buttons, only Google gets the elevation argument. Twitter and
        // Facebook differ from it only in their colour.
        addStyle(CLMButton.Style(GOOGLE_BUTTON, BUTTON_SECONDARY_TEXT, BUTTON_BACKGROUND, R.color.google_color, DEFAULT_ELEVATION))
        addStyle(CLMButton.Style(TWITTER_BUTTON, BUTTON_SECONDARY_TEXT, BUTTON_BACKGROUND, R.color.twitter_color))
        addStyle(CLMButton.Style(FACEBOOK_BUTTON, BUTTON_SECONDARY_TEXT, BUTTON_BACKGROUND, R.color.facebook_color))
        addStyle(CLMButton.Style(BUTTON_OUTLINED, BUTTON_PRIMARY_TEXT, BUTTON_OUTLINE_BACKGROUND, R.color.google_color))
        // This entry passes its own drawable directly instead of a companion constant, and it
        // gives no colour argument.
        addStyle(CLMButton.Style(BUTTON_OUTLINED_VARIANT, BUTTON_SECONDARY_TEXT, R.drawable.background_button_outlined_2))
    }
}
