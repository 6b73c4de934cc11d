/*
 * Names every label style key, each a string resource id. At construction the container fills
 * itself with fixed styles for the button-text keys only. Each of those pairs a core colour
 * resource with one of the two button font keys of CLMBaseFonts. Every other key has no style
 * here, so a lookup for it finds nothing unless a program's container adds one. A button-text
 * style's font key reaches a CLMFont only if the program's CLMFontContainer holds the CLMBaseFonts
 * entries.
 */
package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMLabel

/**
 * The core's label style keys. The core itself styles only the button texts (with the fonts of
 * CLMBaseFonts); a program's label container gives every other key its look.
 */
open class CLMLabelStyles : CLMStyleContainer<CLMLabel.Style>() {
    /**
     * Runs for every instance, subclasses included, before any subclass init block. Any style a
     * subclass adds therefore comes after these fifteen.
     */
    init {
        // Lists all fifteen *_STYLE values of the companion. A new button-text style has to be
        // added both in the companion and in this list, or the container will not hold it.
        addStyles(
            listOf(
                BUTTON_TEXT_ON_SURFACE_SECONDARY_STYLE,
                BUTTON_TEXT_ON_SURFACE_SECONDARY_SMALL_STYLE,
                BUTTON_TEXT_ON_SURFACE_PRIMARY_STYLE,
                BUTTON_TEXT_ON_SECONDARY_STYLE,
                BUTTON_TEXT_ON_SECONDARY_SMALL_STYLE,
                BUTTON_TEXT_ON_PRIMARY_STYLE,
                BUTTON_TEXT_ON_PRIMARY_SMALL_STYLE,
                BUTTON_TEXT_ON_SURFACE_STYLE,
                BUTTON_TEXT_ON_SURFACE_SMALL_STYLE,
                BUTTON_TEXT_ON_SURFACE_VARIANT_STYLE,
                BUTTON_TEXT_ON_SURFACE_VARIANT_SMALL_STYLE,
                BUTTON_TEXT_ON_SURFACE_ERROR_STYLE,
                BUTTON_TEXT_ON_ERROR_STYLE,
                BUTTON_TEXT_ON_ACCENT_STYLE,
                BUTTON_TEXT_ON_ACCENT_SMALL_STYLE
            )
        )
    }

    /**
     * Only the BUTTON_TEXT keys get styles in this file. The HEADER, BODY, TEXT_FIELD_LABEL and
     * TAB_BAR keys need looks from the program's container, or ClmText falls back to the default
     * style for them.
     */
    companion object {
        val HEADER_1_ON_PRIMARY = R.string.styles_label_header1_onPrimary
        val HEADER_1_ON_ACCENT = R.string.styles_label_header1_onAccent
        val HEADER_1_ON_SURFACE_PRIMARY = R.string.styles_label_header1_onSurface_primary
        val HEADER_1_ON_SURFACE_SECONDARY = R.string.styles_label_header1_onSurface_secondary
        val HEADER_1_ON_SURFACE_VARIANT = R.string.styles_label_header1_onSurface_variant
        val HEADER_1_ON_SURFACE_ERROR = R.string.styles_label_header1_onSurface_error
        val HEADER_2_SECONDARY = R.string.styles_label_header2_secondary
        val HEADER_2_ACCENT = R.string.styles_label_header2_accent
        val HEADER_2_ACCENT_VARIANT = R.string.styles_label_header2_accent_variant
        val HEADER_2_ON_PRIMARY = R.string.styles_label_header2_onPrimary
        val HEADER_2_ON_ACCENT = R.string.styles_label_header2_onAccent
        val HEADER_2_ON_SURFACE = R.string.styles_label_header2_onSurface
        val HEADER_2_ON_SURFACE_PRIMARY = R.string.styles_label_header2_onSurface_primary
        val HEADER_2_ON_SURFACE_VARIANT = R.string.styles_label_header2_onSurface_variant
        val HEADER_3_ON_PRIMARY = R.string.styles_label_header3_onPrimary
        val HEADER_3_ON_ACCENT = R.string.styles_label_header3_onAccent
        val HEADER_3_ON_ERROR = R.string.styles_label_header3_onError
        val HEADER_3_ON_SURFACE_PRIMARY = R.string.styles_label_header3_onSurface_primary
        val HEADER_3_ON_SURFACE_SECONDARY = R.string.styles_label_header3_onSurface_secondary
        val HEADER_3_ON_SURFACE_ERROR = R.string.styles_label_header3_onSurface_error
        val HEADER_3_ON_SURFACE_VARIANT = R.string.styles_label_header3_onSurface_variant
        val HEADER_3_ON_SURFACE = R.string.styles_label_header3_onSurface
        val HEADER_4_ON_PRIMARY = R.string.styles_label_header4_onPrimary
        val HEADER_4_ON_SURFACE_VARIANT = R.string.styles_label_header4_onSurface_variant
        /**
         * The body keys, like the header keys above, have no style made for them here.
         */
        val BODY_1_ON_SURFACE = R.string.styles_label_body1_onSurface
        val BODY_1_ON_SURFACE_VARIANT = R.string.styles_label_body1_onSurface_variant
        val BODY_1_ON_SURFACE_PRIMARY = R.string.styles_label_body1_onSurface_primary
        val BODY_2_ON_PRIMARY = R.string.styles_label_body2_onPrimary
        val BODY_2_ON_ACCENT = R.string.styles_label_body2_onAccent
        val BODY_2_ON_SURFACE = R.string.styles_label_body2_onSurface
        val BODY_2_ON_SURFACE_PRIMARY = R.string.styles_label_body2_onSurface_primary
        val BODY_2_ON_SURFACE_VARIANT = R.string.styles_label_body2_onSurface_variant
        /**
         * The text field label and tab bar keys are also left to the program's container.
         */
        val TEXT_FIELD_LABEL_ON_PRIMARY = R.string.styles_label_textFieldLabel_onPrimary
        val TEXT_FIELD_LABEL_ON_SURFACE_PRIMARY = R.string.styles_label_textFieldLabel_onSurface_primary
        val TEXT_FIELD_LABEL_ON_SURFACE_ERROR = R.string.styles_label_textFieldLabel_onSurface_error
        val TEXT_FIELD_LABEL_ON_SURFACE_VARIANT = R.string.styles_label_textFieldLabel_onSurface_variant
        val TAB_BAR_TEXT_ON_SURFACE_SECONDARY = R.string.styles_label_tabBarText_onSurface_secondary
        val TAB_BAR_TEXT_ON_SURFACE_VARIANT = R.string.styles_label_tabBarText_onSurface_variant
        /**
         * Each of the fifteen button-text keys from here to the end of this group has a matching
         * *_STYLE value below, with the same name plus that suffix.
         */
        val BUTTON_TEXT_ON_SURFACE_SECONDARY = R.string.styles_label_buttonText_onSurface_secondary
        val BUTTON_TEXT_ON_SURFACE_SECONDARY_SMALL = R.string.styles_label_buttonText_onSurface_secondary_small
        val BUTTON_TEXT_ON_SURFACE_PRIMARY = R.string.styles_label_buttonText_onSurface_primary
        val BUTTON_TEXT_ON_SECONDARY = R.string.styles_label_buttonText_onSecondary
        val BUTTON_TEXT_ON_SECONDARY_SMALL = R.string.styles_label_buttonText_onSecondary_small
        val BUTTON_TEXT_ON_PRIMARY = R.string.styles_label_buttonText_onPrimary
        val BUTTON_TEXT_ON_PRIMARY_SMALL = R.string.styles_label_buttonText_onPrimary_small
        val BUTTON_TEXT_ON_SURFACE = R.string.styles_label_buttonText_onSurface
        val BUTTON_TEXT_ON_SURFACE_SMALL = R.string.styles_label_buttonText_onSurface_small
        val BUTTON_TEXT_ON_SURFACE_VARIANT = R.string.styles_label_buttonText_onSurface_variant
        val BUTTON_TEXT_ON_SURFACE_VARIANT_SMALL = R.string.styles_label_buttonText_onSurface_variant_small
        val BUTTON_TEXT_ON_SURFACE_ERROR = R.string.styles_label_buttonText_onSurface_error
        val BUTTON_TEXT_ON_ERROR = R.string.styles_label_buttonText_onError
        val BUTTON_TEXT_ON_ACCENT = R.string.styles_label_buttonText_onAccent
        val BUTTON_TEXT_ON_ACCENT_SMALL = R.string.styles_label_buttonText_onAccent_small

        /**
         * Arguments are the key, a colour resource and a font style string resource, in that
         * order. ClmText later reads them as key, textColor and font.
         */
        val BUTTON_TEXT_ON_SURFACE_SECONDARY_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE_SECONDARY, R.color.clm_secondary_color, R.string.styles_font_clm_button)
        /**
         * A small variant differs from its full-size pair only in its font,
         * styles_font_clm_button_small. CLMBaseFonts maps that font to size 15 and line height 20
         * instead of 17 and 22.
         */
        val BUTTON_TEXT_ON_SURFACE_SECONDARY_SMALL_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE_SECONDARY_SMALL, R.color.clm_secondary_color, R.string.styles_font_clm_button_small)
        /**
         * Same font as the secondary style above, but drawn in the primary colour.
         */
        val BUTTON_TEXT_ON_SURFACE_PRIMARY_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE_PRIMARY, R.color.clm_primary_color, R.string.styles_font_clm_button)
        val BUTTON_TEXT_ON_SECONDARY_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SECONDARY, R.color.clm_on_secondary_color, R.string.styles_font_clm_button)
        val BUTTON_TEXT_ON_SECONDARY_SMALL_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SECONDARY_SMALL, R.color.clm_on_secondary_color, R.string.styles_font_clm_button_small)
        /**
         * Traced through labelTextStyle: the colour is clm_on_primary_color and the font key is
         * styles_font_clm_button. Once the program's font container holds the base fonts, that key
         * resolves to CLMFont(sans-serif-medium, 17, 22), so the text is drawn at 17 sp with a 22
         * sp line height.
         */
        val BUTTON_TEXT_ON_PRIMARY_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_PRIMARY, R.color.clm_on_primary_color, R.string.styles_font_clm_button)
        val BUTTON_TEXT_ON_PRIMARY_SMALL_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_PRIMARY_SMALL, R.color.clm_on_primary_color, R.string.styles_font_clm_button_small)
        /**
         * The plain on-surface pair uses clm_on_surface_color; the variant pair below uses
         * clm_on_surface_variant_color.
         */
        val BUTTON_TEXT_ON_SURFACE_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE, R.color.clm_on_surface_color, R.string.styles_font_clm_button)
        val BUTTON_TEXT_ON_SURFACE_SMALL_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE_SMALL, R.color.clm_on_surface_color, R.string.styles_font_clm_button_small)
        val BUTTON_TEXT_ON_SURFACE_VARIANT_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE_VARIANT, R.color.clm_on_surface_variant_color, R.string.styles_font_clm_button)
        val BUTTON_TEXT_ON_SURFACE_VARIANT_SMALL_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE_VARIANT_SMALL, R.color.clm_on_surface_variant_color, R.string.styles_font_clm_button_small)
        /**
         * This style uses the error colour itself, while BUTTON_TEXT_ON_ERROR_STYLE below uses the
         * on-error colour. The error pair has no small variant.
         */
        val BUTTON_TEXT_ON_SURFACE_ERROR_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_SURFACE_ERROR, R.color.clm_error_color, R.string.styles_font_clm_button)
        val BUTTON_TEXT_ON_ERROR_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_ERROR, R.color.clm_on_error_color, R.string.styles_font_clm_button)
        /**
         * The accent pair uses clm_on_accent_color. Like every small style, its small variant
         * changes only the font.
         */
        val BUTTON_TEXT_ON_ACCENT_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_ACCENT, R.color.clm_on_accent_color, R.string.styles_font_clm_button)
        val BUTTON_TEXT_ON_ACCENT_SMALL_STYLE = CLMLabel.Style(BUTTON_TEXT_ON_ACCENT_SMALL, R.color.clm_on_accent_color, R.string.styles_font_clm_button_small)
    }
}
