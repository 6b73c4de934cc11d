/*
 * Builds the app's table of text-label styles, each pairing a style identifier with a text color
 * resource and a font string resource. Constructing the class runs its init block, which registers
 * styles with the inherited CLMStyleContainer in three batches. The first batch is built inline
 * and keyed by CLMLabelStyles identifiers, the second is a list of button-text styles taken whole
 * from CLMLabelStyles, and the third is the Style objects held in the companion. The companion
 * declares its string-resource identifiers first and then builds one CLMLabel.Style from each, so
 * other code can reach a style or its identifier without an instance. The companion is initialized
 * with the class, so its values exist before any init block reads them.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMLabelStyles
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

/**
 * Open, so a subclass inherits every registration made here. Kotlin runs this init before the
 * subclass's own initializers, so any styles a subclass adds reach addStyle after all of these.
 * The type argument limits the container to CLMLabel.Style entries, so both the inline styles and
 * the companion styles must be of that type.
 */
open class EkoLabelStyles : CLMStyleContainer<CLMLabel.Style>() {
    /**
     * Runs once for each constructed instance, so every container gets its own registrations. In
     * each inline Style below, the first argument identifies the style, the second is a color
     * resource and the third is a font string resource. Calls reach addStyle in the order written.
     * What happens when two calls share an identifier is decided by CLMStyleContainer, not by this
     * file.
     */
    init {
        // Header 1 styles all use the title 1 medium font and differ only in color. ON_PRIMARY and
        // ON_ACCENT both resolve to white, so on those backgrounds they look the same.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_1_ON_PRIMARY,
                R.color.white,
                R.string.styles_font_title_1_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_1_ON_ACCENT,
                R.color.white,
                R.string.styles_font_title_1_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_1_ON_SURFACE_PRIMARY,
                R.color.primary_text_color,
                R.string.styles_font_title_1_medium
            )
        )
        // ON_SURFACE_SECONDARY and ON_SURFACE_ERROR, two entries below, both take
        // brand_primary_color with the same font. Editing that color resource therefore changes
        // secondary and error header 1 text together. To separate them, change the color argument
        // of one entry.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_1_ON_SURFACE_SECONDARY,
                R.color.brand_primary_color,
                R.string.styles_font_title_1_medium
            )
        )
        // on_surface_variant_color is used only here in this file. Other variant styles, such as
        // header 2 and header 3 variant, use secondary_text_color instead.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_1_ON_SURFACE_VARIANT,
                R.color.on_surface_variant_color,
                R.string.styles_font_title_1_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_1_ON_SURFACE_ERROR,
                R.color.brand_primary_color,
                R.string.styles_font_title_1_medium
            )
        )

        // Most header 2 styles use the title 2 regular font. HEADER_2_ON_SURFACE uses title 2 bold
        // and HEADER_2_ON_SURFACE_PRIMARY uses subheadline medium. A font change meant for the
        // whole group must also be made at those two entries.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_SECONDARY,
                R.color.brand_primary_color,
                R.string.styles_font_title_2_regular
            )
        )
        // ACCENT maps to brand_secondary_color and ACCENT_VARIANT, below, to additional_color_1.
        // That second color appears nowhere else in this file, so changing it affects only this
        // entry.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_ACCENT,
                R.color.brand_secondary_color,
                R.string.styles_font_title_2_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_ACCENT_VARIANT,
                R.color.additional_color_1,
                R.string.styles_font_title_2_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_ON_PRIMARY,
                R.color.white,
                R.string.styles_font_title_2_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_ON_ACCENT,
                R.color.white,
                R.string.styles_font_title_2_regular
            )
        )
        // Both the color and the font break from its siblings here: on_surface_color with the bold
        // title 2 font. BODY_1_ON_SURFACE and BODY_2_ON_SURFACE use the same color.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_ON_SURFACE,
                R.color.on_surface_color,
                R.string.styles_font_title_2_bold
            )
        )
        // Uses the subheadline medium font, the one the companion's SUBHEADLINE_MEDIUM_* styles
        // use, not a title 2 font. Its color is primary_text_color, which matches the header 1 and
        // header 3 ON_SURFACE_PRIMARY entries.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_ON_SURFACE_PRIMARY,
                R.color.primary_text_color,
                R.string.styles_font_subheadline_medium
            )
        )
        // The header 2 variant uses secondary_text_color, while the header 1 variant uses
        // on_surface_variant_color. The two levels are colored independently, so changing one
        // leaves the other as it is.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_2_ON_SURFACE_VARIANT,
                R.color.secondary_text_color,
                R.string.styles_font_title_2_regular
            )
        )

        // Every header 3 style uses the title 3 medium font. ON_PRIMARY and ON_ACCENT are white,
        // and ON_ERROR and ON_SURFACE_ERROR take brand_primary_color, the color header 1 error
        // also uses.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_PRIMARY,
                R.color.white,
                R.string.styles_font_title_3_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_ACCENT,
                R.color.white,
                R.string.styles_font_title_3_medium
            )
        )
        // ON_ERROR is colored brand_primary_color, not white as ON_PRIMARY and ON_ACCENT are. Its
        // text therefore follows the brand color rather than the on-color pattern of its
        // neighbours.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_ERROR,
                R.color.brand_primary_color,
                R.string.styles_font_title_3_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_SURFACE_PRIMARY,
                R.color.primary_text_color,
                R.string.styles_font_title_3_medium
            )
        )
        // SECONDARY and VARIANT, two entries below, carry the same color and font.
        // ON_SURFACE_PRIMARY above and ON_SURFACE at the end also match each other. Each is still
        // registered under its own identifier, so either one can be changed without touching its
        // twin.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_SURFACE_SECONDARY,
                R.color.secondary_text_color,
                R.string.styles_font_title_3_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_SURFACE_ERROR,
                R.color.brand_primary_color,
                R.string.styles_font_title_3_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_SURFACE_VARIANT,
                R.color.secondary_text_color,
                R.string.styles_font_title_3_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_3_ON_SURFACE,
                R.color.primary_text_color,
                R.string.styles_font_title_3_medium
            )
        )

        // Header 4 has no font of its own here. It uses title 3 regular, while header 3 uses title
        // 3 medium, so the two levels share a font family and differ in weight.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_4_ON_PRIMARY,
                R.color.white,
                R.string.styles_font_title_3_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.HEADER_4_ON_SURFACE_VARIANT,
                R.color.secondary_text_color,
                R.string.styles_font_title_3_regular
            )
        )
        // Body 1 ON_SURFACE and ON_SURFACE_VARIANT, two entries down, both use on_surface_color.
        // Only the font separates them, regular against italic. Recoloring one without the other
        // means changing that entry's color argument.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_1_ON_SURFACE,
                R.color.on_surface_color,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_1_ON_SURFACE_VARIANT,
                R.color.on_surface_color,
                R.string.styles_font_body_italic
            )
        )
        // Body 1 primary uses primary_text_color with the regular body font. It matches
        // BODY_2_ON_SURFACE_PRIMARY and the companion's BODY_REGULAR_PRIMARY_TEXT_STYLE in both
        // color and font, under separate identifiers.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_1_ON_SURFACE_PRIMARY,
                R.color.primary_text_color,
                R.string.styles_font_body_regular
            )
        )

        // Body 2 styles all use the body regular font. ON_PRIMARY and ON_ACCENT are white, while
        // the surface entries follow the header colors: on_surface_color, primary_text_color and
        // secondary_text_color.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_2_ON_PRIMARY,
                R.color.white,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_2_ON_ACCENT,
                R.color.white,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_2_ON_SURFACE,
                R.color.on_surface_color,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_2_ON_SURFACE_PRIMARY,
                R.color.primary_text_color,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.BODY_2_ON_SURFACE_VARIANT,
                R.color.secondary_text_color,
                R.string.styles_font_body_regular
            )
        )

        // Text-field label styles use the body regular font, like body 2. The error entry again
        // reuses brand_primary_color, so error labels and secondary headers share one color
        // resource.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.TEXT_FIELD_LABEL_ON_PRIMARY,
                R.color.white,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.TEXT_FIELD_LABEL_ON_SURFACE_PRIMARY,
                R.color.primary_text_color,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.TEXT_FIELD_LABEL_ON_SURFACE_ERROR,
                R.color.brand_primary_color,
                R.string.styles_font_body_regular
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.TEXT_FIELD_LABEL_ON_SURFACE_VARIANT,
                R.color.secondary_text_color,
                R.string.styles_font_body_regular
            )
        )

        // The tab bar group is the only inline group on the body medium font. SECONDARY takes
        // brand_primary_color and VARIANT takes secondary_text_color, the same split as the header
        // 3 secondary and variant entries.
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.TAB_BAR_TEXT_ON_SURFACE_SECONDARY,
                R.color.brand_primary_color,
                R.string.styles_font_body_medium
            )
        )
        addStyle(
            CLMLabel.Style(
                CLMLabelStyles.TAB_BAR_TEXT_ON_SURFACE_VARIANT,
                R.color.secondary_text_color,
                R.string.styles_font_body_medium
            )
        )

        // These fifteen button-text styles are used as CLMLabelStyles defines them, so their
        // colors and fonts are not set anywhere in this file. Changing them here means replacing
        // list entries with inline Style objects. They are passed through addStyles in one call,
        // unlike the single addStyle calls around them.
        addStyles(
            listOf(
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_SECONDARY_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_SECONDARY_SMALL_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_PRIMARY_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SECONDARY_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SECONDARY_SMALL_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_PRIMARY_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_PRIMARY_SMALL_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_SMALL_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_VARIANT_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_VARIANT_SMALL_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_SURFACE_ERROR_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_ERROR_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_ACCENT_STYLE,
                CLMLabelStyles.BUTTON_TEXT_ON_ACCENT_SMALL_STYLE
            )
        )

        // Registers the companion's prebuilt styles. Companion values are created once when the
        // class is loaded, so every EkoLabelStyles instance registers the same Style objects. A
        // style added to the companion is not in the container until it is also listed in this
        // block.
        addStyle(LARGE_TITLE_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_1_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_1_MEDIUM_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_1_REGULAR_BLACK_STYLE)
        addStyle(TITLE_2_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_2_BOLD_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_2_BOLD_SUCCESS_STYLE)
        addStyle(TITLE_2_BOLD_BRAND_PRIMARY_STYLE)
        addStyle(TITLE_3_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_3_REGULAR_BLACK_STYLE)
        addStyle(TITLE_3_REGULAR_ERROR_STYLE)
        addStyle(TITLE_3_MEDIUM_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_3_BOLD_PRIMARY_TEXT_STYLE)
        addStyle(TITLE_3_BOLD_BRAND_PRIMARY_STYLE)
        addStyle(TITLE_3_BOLD_BRAND_SECONDARY_STYLE)
        // Headline and the four button styles each have a single font with no weight step. The
        // buttons share styles_font_button and differ only in color: primary text, secondary text,
        // brand primary and white.
        addStyle(HEADLINE_PRIMARY_TEXT_STYLE)
        addStyle(BUTTON_PRIMARY_TEXT_STYLE)
        addStyle(BUTTON_SECONDARY_TEXT_STYLE)
        addStyle(BUTTON_BRAND_PRIMARY_STYLE)
        addStyle(BUTTON_WHITE_STYLE)
        // Body registrations run in weight order: regular, medium, bold, then the two italic
        // forms. Within each weight the colors follow no fixed order, so check the companion by
        // name rather than by position.
        addStyle(BODY_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(BODY_REGULAR_SECONDARY_TEXT_STYLE)
        addStyle(BODY_REGULAR_TERTIARY_TEXT_STYLE)
        addStyle(BODY_REGULAR_BRAND_PRIMARY_STYLE)
        addStyle(BODY_REGULAR_BLACK_STYLE)
        addStyle(BODY_REGULAR_WHITE_STYLE)
        addStyle(BODY_MEDIUM_PRIMARY_TEXT_STYLE)
        addStyle(BODY_MEDIUM_SECONDARY_TEXT_STYLE)
        addStyle(BODY_MEDIUM_BRAND_PRIMARY_STYLE)
        addStyle(BODY_MEDIUM_BRAND_SECONDARY_STYLE)
        addStyle(BODY_MEDIUM_WHITE_STYLE)
        addStyle(BODY_BOLD_PRIMARY_TEXT_STYLE)
        addStyle(BODY_BOLD_BRAND_PRIMARY_STYLE)
        addStyle(BODY_BOLD_TERTIARY_TEXT_STYLE)
        addStyle(BODY_BOLD_BRAND_SECONDARY_STYLE)
        addStyle(BODY_BOLD_SUCCESS_STYLE)
        addStyle(BODY_BOLD_WHITE_STYLE)
        addStyle(BODY_LIGHT_ITALIC_PRIMARY_TEXT_STYLE)
        addStyle(BODY_ITALIC_PRIMARY_TEXT_STYLE)
        // Callout and the subheadline styles follow. SUBHEADLINE_MEDIUM_SECONDARY_TEXT_STYLE is
        // registered last in the group, just as its identifier and style are declared last among
        // the subheadline entries in the companion.
        addStyle(CALLOUT_PRIMARY_TEXT_STYLE)
        addStyle(SUBHEADLINE_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(SUBHEADLINE_REGULAR_SECONDARY_TEXT_STYLE)
        addStyle(SUBHEADLINE_REGULAR_WHITE_STYLE)
        addStyle(SUBHEADLINE_MEDIUM_PRIMARY_TEXT_STYLE)
        addStyle(SUBHEADLINE_MEDIUM_BRAND_PRIMARY_STYLE)
        addStyle(SUBHEADLINE_MEDIUM_BRAND_SECONDARY_STYLE)
        addStyle(SUBHEADLINE_MEDIUM_WHITE_STYLE)
        addStyle(SUBHEADLINE_REGULAR_ITALIC_PRIMARY_TEXT_STYLE)
        addStyle(SUBHEADLINE_MEDIUM_ITALIC_PRIMARY_TEXT_STYLE)
        addStyle(SUBHEADLINE_MEDIUM_SECONDARY_TEXT_STYLE)

        // Footnote registrations do not follow the companion's declaration order. For example,
        // FOOTNOTE_BOLD_PRIMARY_TEXT_STYLE comes before FOOTNOTE_MEDIUM_SECONDARY_TEXT_STYLE here,
        // but its identifier is declared last among the footnotes. Order matters only if the
        // container cares about insertion order.
        addStyle(FOOTNOTE_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(FOOTNOTE_REGULAR_SECONDARY_TEXT_STYLE)
        addStyle(FOOTNOTE_REGULAR_TERTIARY_TEXT_STYLE)
        addStyle(FOOTNOTE_REGULAR_BRAND_PRIMARY_STYLE)
        addStyle(FOOTNOTE_REGULAR_BLACK_STYLE)
        addStyle(FOOTNOTE_REGULAR_WHITE_STYLE)
        addStyle(FOOTNOTE_MEDIUM_PRIMARY_TEXT_STYLE)
        addStyle(FOOTNOTE_BOLD_PRIMARY_TEXT_STYLE)
        addStyle(FOOTNOTE_MEDIUM_SECONDARY_TEXT_STYLE)
        addStyle(FOOTNOTE_MEDIUM_WHITE_STYLE)
        addStyle(FOOTNOTE_MEDIUM_BLACK_STYLE)
        addStyle(FOOTNOTE_MEDIUM_BRAND_SECONDARY_STYLE)
        addStyle(FOOTNOTE_MEDIUM_BRAND_PRIMARY_STYLE)
        addStyle(FOOTNOTE_MEDIUM_TERTIARY_TEXT_STYLE)
        addStyle(FOOTNOTE_MEDIUM_SUCCESS_STYLE)
        addStyle(FOOTNOTE_REGULAR_ITALIC_PRIMARY_TEXT_STYLE)
        addStyle(FOOTNOTE_MEDIUM_ITALIC_PRIMARY_TEXT_STYLE)

        // Caption 1 is registered first and caption 2 after it, each running from regular to
        // medium and ending with its italic form. That matches the companion's layout.
        addStyle(CAPTION_1_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(CAPTION_1_REGULAR_SECONDARY_TEXT_STYLE)
        addStyle(CAPTION_1_REGULAR_TERTIARY_TEXT_STYLE)
        addStyle(CAPTION_1_REGULAR_BRAND_PRIMARY_STYLE)
        addStyle(CAPTION_1_REGULAR_BRAND_SECONDARY_STYLE)
        addStyle(CAPTION_1_MEDIUM_PRIMARY_TEXT_STYLE)
        addStyle(CAPTION_1_MEDIUM_SECONDARY_TEXT_STYLE)
        addStyle(CAPTION_1_MEDIUM_BRAND_PRIMARY_STYLE)
        addStyle(CAPTION_1_MEDIUM_BRAND_SECONDARY_STYLE)
        addStyle(CAPTION_1_MEDIUM_WHITE_STYLE)
        addStyle(CAPTION_1_REGULAR_ITALIC_PRIMARY_TEXT_STYLE)
        addStyle(CAPTION_2_REGULAR_PRIMARY_TEXT_STYLE)
        addStyle(CAPTION_2_REGULAR_SECONDARY_TEXT_STYLE)
        addStyle(CAPTION_2_MEDIUM_PRIMARY_TEXT_STYLE)
        addStyle(CAPTION_2_MEDIUM_WHITE_STYLE)
        // This is the last registration. The container holds all three batches only once the init
        // block has run to its end, so anything reading styles from a container under construction
        // sees a partial set.
        addStyle(CAPTION_2_REGULAR_ITALIC_PRIMARY_TEXT_STYLE)
    }

    /**
     * Holds two parallel sets: Int string-resource identifiers, then the CLMLabel.Style objects
     * built from them. Companion properties initialize in the order written, and every identifier
     * is declared before the block of styles that reads it. A style moved above its identifier
     * would read the identifier before it is set.
     */
    companion object {

        /**
         * Identifier names follow the pattern styles_label, then size, then weight, then color.
         * Each identifier is passed as the first Style argument of the matching value ending in
         * _STYLE further down. The constant names mirror that resource name in upper case.
         */
        val LARGE_TITLE_PRIMARY_TEXT =
            R.string.styles_label_largeTitle_primaryText
        val TITLE_1_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_title1_Regular_primaryText
        val TITLE_1_MEDIUM_PRIMARY_TEXT =
            R.string.styles_label_title1_Medium_primaryText
        /**
         * The black identifiers, here and for title 3, body regular and the footnotes, pair with
         * R.color.black. That is a fixed color rather than the primary_text_color the primaryText
         * entries use.
         */
        val TITLE_1_REGULAR_BLACK =
            R.string.styles_label_title1_Regular_black
        val TITLE_2_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_title2_Regular_primaryText
        val TITLE_2_BOLD_PRIMARY_TEXT =
            R.string.styles_label_title2_Bold_primaryText
        /**
         * Success identifiers exist for title 2 bold, body bold and footnote medium only. Each
         * pairs with R.color.success_color in its style.
         */
        val TITLE_2_BOLD_SUCCESS =
            R.string.styles_label_title2_Bold_success
        val TITLE_2_BOLD_BRAND_PRIMARY =
            R.string.styles_label_title2_Bold_brandPrimary
        val TITLE_3_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_title3_Regular_primaryText
        val TITLE_3_REGULAR_BLACK =
            R.string.styles_label_title3_Regular_black
        /**
         * The error identifier is paired below with brand_primary_color, not with a separate error
         * color. This matches the error entries in the init block.
         */
        val TITLE_3_REGULAR_ERROR =
            R.string.styles_label_title3_Regular_error
        val TITLE_3_MEDIUM_PRIMARY_TEXT =
            R.string.styles_label_title3_Medium_primaryText
        val TITLE_3_BOLD_PRIMARY_TEXT =
            R.string.styles_label_title3_Bold_primaryText
        val TITLE_3_BOLD_BRAND_PRIMARY =
            R.string.styles_label_title3_Bold_brandPrimary
        val TITLE_3_BOLD_BRAND_SECONDARY =
            R.string.styles_label_title3_Bold_brandSecondary
        /**
         * Headline and the button identifiers have no weight segment in their resource names.
         * Their styles use single fonts: styles_font_headline and styles_font_button.
         */
        val HEADLINE_PRIMARY_TEXT = R.string.styles_label_headline_primaryText
        val BUTTON_PRIMARY_TEXT = R.string.styles_label_button_primaryText
        val BUTTON_SECONDARY_TEXT = R.string.styles_label_button_secondaryText
        val BUTTON_BRAND_PRIMARY = R.string.styles_label_button_brandPrimary
        val BUTTON_WHITE = R.string.styles_label_button_white
        val BODY_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_body_Regular_primaryText
        val BODY_REGULAR_SECONDARY_TEXT =
            R.string.styles_label_body_Regular_secondaryText
        val BODY_REGULAR_TERTIARY_TEXT =
            R.string.styles_label_body_Regular_tertiaryText
        val BODY_REGULAR_BRAND_PRIMARY =
            R.string.styles_label_body_Regular_brandPrimary
        val BODY_REGULAR_BLACK =
            R.string.styles_label_body_Regular_black
        val BODY_REGULAR_WHITE =
            R.string.styles_label_body_Regular_white
        val BODY_MEDIUM_PRIMARY_TEXT =
            R.string.styles_label_body_Medium_primaryText
        val BODY_MEDIUM_SECONDARY_TEXT =
            R.string.styles_label_body_Medium_secondaryText
        val BODY_MEDIUM_BRAND_PRIMARY =
            R.string.styles_label_body_Medium_brandPrimary
        val BODY_MEDIUM_BRAND_SECONDARY =
            R.string.styles_label_body_Medium_brandSecondary
        val BODY_MEDIUM_WHITE =
            R.string.styles_label_body_Medium_white
        val BODY_BOLD_PRIMARY_TEXT =
            R.string.styles_label_body_Bold_primaryText
        val BODY_BOLD_BRAND_PRIMARY =
            R.string.styles_label_body_Bold_brandPrimary
        val BODY_BOLD_TERTIARY_TEXT =
            R.string.styles_label_body_Bold_tertiaryText
        val BODY_BOLD_BRAND_SECONDARY =
            R.string.styles_label_body_Bold_brandSecondary
        val BODY_BOLD_SUCCESS =
            R.string.styles_label_body_Bold_success
        val BODY_BOLD_WHITE =
            R.string.styles_label_body_Bold_white
        /**
         * Light italic and italic are separate weight segments, and each maps to its own font
         * string: styles_font_body_light_italic and styles_font_body_italic.
         */
        val BODY_LIGHT_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_body_LightItalic_primaryText
        val BODY_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_body_Italic_primaryText
        val CALLOUT_PRIMARY_TEXT =
            R.string.styles_label_callout_primaryText
        val SUBHEADLINE_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_subheadline_Regular_primaryText
        val SUBHEADLINE_REGULAR_SECONDARY_TEXT =
            R.string.styles_label_subheadline_Regular_secondaryText
        val SUBHEADLINE_REGULAR_WHITE =
            R.string.styles_label_subheadline_Regular_white
        val SUBHEADLINE_MEDIUM_PRIMARY_TEXT =
            R.string.styles_label_subheadline_Medium_primaryText
        val SUBHEADLINE_MEDIUM_BRAND_PRIMARY =
            R.string.styles_label_subheadline_Medium_brandPrimary

        /**
         * The blank lines around this identifier set it apart, but it is an ordinary subheadline
         * medium identifier. Its style is declared last among the subheadline styles and uses
         * secondary_text_color.
         */
        val SUBHEADLINE_MEDIUM_SECONDARY_TEXT =
            R.string.styles_label_subheadline_Medium_secondaryText

        val SUBHEADLINE_MEDIUM_BRAND_SECONDARY =
            R.string.styles_label_subheadline_Medium_brandSecondary
        val SUBHEADLINE_MEDIUM_WHITE =
            R.string.styles_label_subheadline_Medium_white
        val SUBHEADLINE_REGULAR_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_subheadline_RegularItalic_primaryText
        val SUBHEADLINE_MEDIUM_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_subheadline_MediumItalic_primaryText

        /**
         * Footnote identifiers cover regular, medium, bold and the italic forms. The bold
         * primary-text identifier is declared at the end of the group, after the italic ones.
         */
        val FOOTNOTE_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_footnote_Regular_primaryText
        val FOOTNOTE_REGULAR_SECONDARY_TEXT =
            R.string.styles_label_footnote_Regular_secondaryText
        val FOOTNOTE_REGULAR_TERTIARY_TEXT =
            R.string.styles_label_footnote_Regular_tertiaryText
        val FOOTNOTE_REGULAR_BRAND_PRIMARY =
            R.string.styles_label_footnote_Regular_brandPrimary
        val FOOTNOTE_REGULAR_BLACK =
            R.string.styles_label_footnote_Regular_black
        val FOOTNOTE_REGULAR_WHITE =
            R.string.styles_label_footnote_Regular_white
        val FOOTNOTE_MEDIUM_PRIMARY_TEXT =
            R.string.styles_label_footnote_Medium_primaryText
        val FOOTNOTE_MEDIUM_SECONDARY_TEXT =
            R.string.styles_label_footnote_Medium_secondaryText
        val FOOTNOTE_MEDIUM_WHITE =
            R.string.styles_label_footnote_Medium_white
        val FOOTNOTE_MEDIUM_BLACK =
            R.string.styles_label_footnote_Medium_black
        val FOOTNOTE_MEDIUM_BRAND_SECONDARY =
            R.string.styles_label_footnote_Medium_brandSecondary
        val FOOTNOTE_MEDIUM_BRAND_PRIMARY =
            R.string.styles_label_footnote_Medium_brandPrimary
        val FOOTNOTE_MEDIUM_TERTIARY_TEXT =
            R.string.styles_label_footnote_Medium_tertiaryText
        val FOOTNOTE_MEDIUM_SUCCESS =
            R.string.styles_label_footnote_Medium_success
        val FOOTNOTE_REGULAR_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_footnote_RegularItalic_primaryText
        val FOOTNOTE_MEDIUM_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_footnote_MediumItalic_primaryText
        val FOOTNOTE_BOLD_PRIMARY_TEXT =
            R.string.styles_label_footnote_Bold_primaryText
        /**
         * Caption identifiers are split into caption1 and caption2 families. Each family has its
         * own font strings, styles_font_caption_1_* and styles_font_caption_2_*, chosen in the
         * styles below.
         */
        val CAPTION_1_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_caption1_Regular_primaryText
        val CAPTION_1_REGULAR_SECONDARY_TEXT =
            R.string.styles_label_caption1_Regular_secondaryText
        val CAPTION_1_REGULAR_TERTIARY_TEXT =
            R.string.styles_label_caption1_Regular_tertiaryText
        val CAPTION_1_REGULAR_BRAND_PRIMARY =
            R.string.styles_label_caption1_Regular_brandPrimary
        val CAPTION_1_REGULAR_BRAND_SECONDARY =
            R.string.styles_label_caption1_Regular_brandSecondary
        val CAPTION_1_MEDIUM_PRIMARY_TEXT =
            R.string.styles_label_caption1_Medium_primaryText
        val CAPTION_1_MEDIUM_SECONDARY_TEXT =
            R.string.styles_label_caption1_Medium_secondaryText
        val CAPTION_1_MEDIUM_BRAND_PRIMARY =
            R.string.styles_label_caption1_Medium_brandPrimary
        val CAPTION_1_MEDIUM_BRAND_SECONDARY =
            R.string.styles_label_caption1_Medium_brandSecondary

        val CAPTION_1_MEDIUM_WHITE =
            R.string.styles_label_caption1_Medium_white
        val CAPTION_1_REGULAR_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_caption1_RegularItalic_primaryText
        val CAPTION_2_REGULAR_PRIMARY_TEXT =
            R.string.styles_label_caption2_Regular_primaryText
        val CAPTION_2_REGULAR_SECONDARY_TEXT =
            R.string.styles_label_caption2_Regular_secondaryText
        val CAPTION_2_MEDIUM_PRIMARY_TEXT =
            R.string.styles_label_caption2_Medium_primaryText
        val CAPTION_2_MEDIUM_WHITE =
            R.string.styles_label_caption2_Medium_white
        val CAPTION_2_REGULAR_ITALIC_PRIMARY_TEXT =
            R.string.styles_label_caption2_RegularItalic_primaryText


        /**
         * Worked mapping for every style below: a name ending in PRIMARY_TEXT uses
         * primary_text_color, SECONDARY_TEXT uses secondary_text_color, TERTIARY_TEXT uses
         * tertiary_text_color, BLACK uses black, WHITE uses white, SUCCESS uses success_color, and
         * BRAND_PRIMARY or BRAND_SECONDARY use the matching brand color. The size and weight part
         * picks the font string.
         */
        val LARGE_TITLE_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            LARGE_TITLE_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_large_title
        )
        val TITLE_1_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            TITLE_1_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_title_1_regular
        )
        val TITLE_1_MEDIUM_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            TITLE_1_MEDIUM_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_title_1_medium
        )
        /**
         * Black variant: the same font as TITLE_1_REGULAR_PRIMARY_TEXT_STYLE, with R.color.black
         * in place of primary_text_color.
         */
        val TITLE_1_REGULAR_BLACK_STYLE = CLMLabel.Style(
            TITLE_1_REGULAR_BLACK,
            R.color.black,
            R.string.styles_font_title_1_regular
        )
        val TITLE_2_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            TITLE_2_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_title_2_regular
        )
        val TITLE_2_BOLD_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            TITLE_2_BOLD_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_title_2_bold
        )
        /**
         * Title 2 bold comes in three colors, all sharing styles_font_title_2_bold: primary text,
         * success_color and brand_primary_color.
         */
        val TITLE_2_BOLD_SUCCESS_STYLE = CLMLabel.Style(
            TITLE_2_BOLD_SUCCESS,
            R.color.success_color,
            R.string.styles_font_title_2_bold
        )
        val TITLE_2_BOLD_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            TITLE_2_BOLD_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_title_2_bold
        )
        val TITLE_3_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            TITLE_3_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_title_3_regular
        )
        val TITLE_3_REGULAR_BLACK_STYLE = CLMLabel.Style(
            TITLE_3_REGULAR_BLACK,
            R.color.black,
            R.string.styles_font_title_3_regular
        )
        /**
         * Named as an error style, but colored brand_primary_color. Changing the brand primary
         * color therefore recolors this error title too.
         */
        val TITLE_3_REGULAR_ERROR_STYLE = CLMLabel.Style(
            TITLE_3_REGULAR_ERROR,
            R.color.brand_primary_color,
            R.string.styles_font_title_3_regular
        )
        val TITLE_3_MEDIUM_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            TITLE_3_MEDIUM_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_title_3_medium
        )
        /**
         * Title 3 bold comes in primary text, brand primary and brand secondary colors, all using
         * styles_font_title_3_bold.
         */
        val TITLE_3_BOLD_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            TITLE_3_BOLD_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_title_3_bold
        )
        val TITLE_3_BOLD_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            TITLE_3_BOLD_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_title_3_bold
        )
        val TITLE_3_BOLD_BRAND_SECONDARY_STYLE = CLMLabel.Style(
            TITLE_3_BOLD_BRAND_SECONDARY,
            R.color.brand_secondary_color,
            R.string.styles_font_title_3_bold
        )
        val HEADLINE_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            HEADLINE_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_headline
        )
        /**
         * The four button styles share styles_font_button and differ only in color. They are
         * separate from the CLMLabelStyles button styles that init registers through addStyles.
         */
        val BUTTON_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            BUTTON_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_button
        )
        val BUTTON_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            BUTTON_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_button
        )
        val BUTTON_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            BUTTON_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_button
        )
        val BUTTON_WHITE_STYLE = CLMLabel.Style(
            BUTTON_WHITE,
            R.color.white,
            R.string.styles_font_button
        )
        /**
         * Body regular comes in six colors, all using styles_font_body_regular. It runs from
         * primary, secondary and tertiary text to brand primary, black and white.
         */
        val BODY_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            BODY_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_body_regular
        )
        val BODY_REGULAR_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            BODY_REGULAR_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_body_regular
        )
        val BODY_REGULAR_TERTIARY_TEXT_STYLE = CLMLabel.Style(
            BODY_REGULAR_TERTIARY_TEXT,
            R.color.tertiary_text_color,
            R.string.styles_font_body_regular
        )
        val BODY_REGULAR_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            BODY_REGULAR_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_body_regular
        )
        val BODY_REGULAR_BLACK_STYLE = CLMLabel.Style(
            BODY_REGULAR_BLACK,
            R.color.black,
            R.string.styles_font_body_regular
        )
        val BODY_REGULAR_WHITE_STYLE = CLMLabel.Style(
            BODY_REGULAR_WHITE,
            R.color.white,
            R.string.styles_font_body_regular
        )
        /**
         * Body medium has five colors on styles_font_body_medium. Unlike body regular and body
         * bold, it has no tertiary entry.
         */
        val BODY_MEDIUM_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            BODY_MEDIUM_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_body_medium
        )
        val BODY_MEDIUM_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            BODY_MEDIUM_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_body_medium
        )
        val BODY_MEDIUM_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            BODY_MEDIUM_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_body_medium
        )
        val BODY_MEDIUM_BRAND_SECONDARY_STYLE = CLMLabel.Style(
            BODY_MEDIUM_BRAND_SECONDARY,
            R.color.brand_secondary_color,
            R.string.styles_font_body_medium
        )
        val BODY_MEDIUM_WHITE_STYLE = CLMLabel.Style(
            BODY_MEDIUM_WHITE,
            R.color.white,
            R.string.styles_font_body_medium
        )
        /**
         * Body bold has six colors on styles_font_body_bold. It includes the success and tertiary
         * entries and has no secondary-text entry.
         */
        val BODY_BOLD_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            BODY_BOLD_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_body_bold
        )
        val BODY_BOLD_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            BODY_BOLD_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_body_bold
        )
        val BODY_BOLD_TERTIARY_TEXT_STYLE = CLMLabel.Style(
            BODY_BOLD_TERTIARY_TEXT,
            R.color.tertiary_text_color,
            R.string.styles_font_body_bold
        )
        val BODY_BOLD_BRAND_SECONDARY_STYLE = CLMLabel.Style(
            BODY_BOLD_BRAND_SECONDARY,
            R.color.brand_secondary_color,
            R.string.styles_font_body_bold
        )
        val BODY_BOLD_SUCCESS_STYLE = CLMLabel.Style(
            BODY_BOLD_SUCCESS,
            R.color.success_color,
            R.string.styles_font_body_bold
        )
        val BODY_BOLD_WHITE_STYLE = CLMLabel.Style(
            BODY_BOLD_WHITE,
            R.color.white,
            R.string.styles_font_body_bold
        )
        /**
         * The two italic body styles both use primary_text_color. They differ only in font string:
         * light italic against italic.
         */
        val BODY_LIGHT_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            BODY_LIGHT_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_body_light_italic
        )
        val BODY_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            BODY_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_body_italic
        )
        /**
         * Callout has a single style on styles_font_callout, with primary text color.
         */
        val CALLOUT_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            CALLOUT_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_callout
        )
        /**
         * Subheadline regular uses styles_font_subheadline_regular, and the medium entries below
         * use styles_font_subheadline_medium. The italic forms take their own italic font strings.
         */
        val SUBHEADLINE_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            SUBHEADLINE_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_subheadline_regular
        )
        val SUBHEADLINE_REGULAR_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            SUBHEADLINE_REGULAR_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_subheadline_regular
        )
        val SUBHEADLINE_REGULAR_WHITE_STYLE = CLMLabel.Style(
            SUBHEADLINE_REGULAR_WHITE,
            R.color.white,
            R.string.styles_font_subheadline_regular
        )
        val SUBHEADLINE_MEDIUM_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            SUBHEADLINE_MEDIUM_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_subheadline_medium
        )
        val SUBHEADLINE_MEDIUM_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            SUBHEADLINE_MEDIUM_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_subheadline_medium
        )
        val SUBHEADLINE_MEDIUM_BRAND_SECONDARY_STYLE = CLMLabel.Style(
            SUBHEADLINE_MEDIUM_BRAND_SECONDARY,
            R.color.brand_secondary_color,
            R.string.styles_font_subheadline_medium
        )
        val SUBHEADLINE_MEDIUM_WHITE_STYLE = CLMLabel.Style(
            SUBHEADLINE_MEDIUM_WHITE,
            R.color.white,
            R.string.styles_font_subheadline_medium
        )
        val SUBHEADLINE_REGULAR_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            SUBHEADLINE_REGULAR_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_subheadline_regular_italic
        )
        val SUBHEADLINE_MEDIUM_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            SUBHEADLINE_MEDIUM_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_subheadline_medium_italic
        )
        /**
         * Declared after the italic subheadline styles, not beside the other medium ones. The
         * companion's declaration order has no effect on registration, which follows the list in
         * init.
         */
        val SUBHEADLINE_MEDIUM_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            SUBHEADLINE_MEDIUM_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_subheadline_medium
        )
        /**
         * Footnote regular covers six colors on styles_font_footnote_regular, the same set as body
         * regular.
         */
        val FOOTNOTE_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_footnote_regular
        )
        val FOOTNOTE_REGULAR_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_REGULAR_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_footnote_regular
        )
        val FOOTNOTE_REGULAR_TERTIARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_REGULAR_TERTIARY_TEXT,
            R.color.tertiary_text_color,
            R.string.styles_font_footnote_regular
        )
        val FOOTNOTE_REGULAR_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            FOOTNOTE_REGULAR_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_footnote_regular
        )
        val FOOTNOTE_REGULAR_BLACK_STYLE = CLMLabel.Style(
            FOOTNOTE_REGULAR_BLACK,
            R.color.black,
            R.string.styles_font_footnote_regular
        )
        val FOOTNOTE_REGULAR_WHITE_STYLE = CLMLabel.Style(
            FOOTNOTE_REGULAR_WHITE,
            R.color.white,
            R.string.styles_font_footnote_regular
        )
        val FOOTNOTE_MEDIUM_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_footnote_medium
        )
        /**
         * The only footnote bold style. It uses styles_font_footnote_bold with primary text color.
         */
        val FOOTNOTE_BOLD_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_BOLD_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_footnote_bold
        )
        /**
         * Footnote medium has the widest color range of any size here: secondary, white, black,
         * both brand colors, tertiary and success. Primary text is declared just above the bold
         * style.
         */
        val FOOTNOTE_MEDIUM_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_footnote_medium
        )
        val FOOTNOTE_MEDIUM_WHITE_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_WHITE,
            R.color.white,
            R.string.styles_font_footnote_medium
        )
        val FOOTNOTE_MEDIUM_BLACK_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_BLACK,
            R.color.black,
            R.string.styles_font_footnote_medium
        )
        val FOOTNOTE_MEDIUM_BRAND_SECONDARY_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_BRAND_SECONDARY,
            R.color.brand_secondary_color,
            R.string.styles_font_footnote_medium
        )
        val FOOTNOTE_MEDIUM_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_footnote_medium
        )
        val FOOTNOTE_MEDIUM_TERTIARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_TERTIARY_TEXT,
            R.color.tertiary_text_color,
            R.string.styles_font_footnote_medium
        )
        val FOOTNOTE_MEDIUM_SUCCESS_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_SUCCESS,
            R.color.success_color,
            R.string.styles_font_footnote_medium
        )
        /**
         * The italic footnote styles use styles_font_footnote_regular_italic and
         * styles_font_footnote_medium_italic. Both are colored primary_text_color.
         */
        val FOOTNOTE_REGULAR_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_REGULAR_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_footnote_regular_italic
        )
        val FOOTNOTE_MEDIUM_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            FOOTNOTE_MEDIUM_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_footnote_medium_italic
        )
        /**
         * Caption 1 regular and medium each come in primary, secondary and brand colors, using
         * styles_font_caption_1_regular and styles_font_caption_1_medium respectively.
         */
        val CAPTION_1_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_1_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_caption_1_regular
        )
        val CAPTION_1_REGULAR_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_1_REGULAR_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_caption_1_regular
        )
        val CAPTION_1_REGULAR_TERTIARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_1_REGULAR_TERTIARY_TEXT,
            R.color.tertiary_text_color,
            R.string.styles_font_caption_1_regular
        )
        val CAPTION_1_REGULAR_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            CAPTION_1_REGULAR_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_caption_1_regular
        )
        val CAPTION_1_REGULAR_BRAND_SECONDARY_STYLE = CLMLabel.Style(
            CAPTION_1_REGULAR_BRAND_SECONDARY,
            R.color.brand_secondary_color,
            R.string.styles_font_caption_1_regular
        )
        val CAPTION_1_MEDIUM_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_1_MEDIUM_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_caption_1_medium
        )
        val CAPTION_1_MEDIUM_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_1_MEDIUM_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_caption_1_medium
        )
        val CAPTION_1_MEDIUM_BRAND_PRIMARY_STYLE = CLMLabel.Style(
            CAPTION_1_MEDIUM_BRAND_PRIMARY,
            R.color.brand_primary_color,
            R.string.styles_font_caption_1_medium
        )
        val CAPTION_1_MEDIUM_BRAND_SECONDARY_STYLE = CLMLabel.Style(
            CAPTION_1_MEDIUM_BRAND_SECONDARY,
            R.color.brand_secondary_color,
            R.string.styles_font_caption_1_medium
        )
        /**
         * White is offered for caption 1 medium only; caption 1 regular has no white style. The
         * same holds for caption 2 below.
         */
        val CAPTION_1_MEDIUM_WHITE_STYLE = CLMLabel.Style(
            CAPTION_1_MEDIUM_WHITE,
            R.color.white,
            R.string.styles_font_caption_1_medium
        )
        val CAPTION_1_REGULAR_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_1_REGULAR_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_caption_1_regular_italic
        )
        /**
         * Caption 2 has a smaller set than caption 1: regular in primary and secondary, medium in
         * primary and white, plus one regular italic.
         */
        val CAPTION_2_REGULAR_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_2_REGULAR_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_caption_2_regular
        )
        val CAPTION_2_REGULAR_SECONDARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_2_REGULAR_SECONDARY_TEXT,
            R.color.secondary_text_color,
            R.string.styles_font_caption_2_regular
        )
        val CAPTION_2_MEDIUM_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_2_MEDIUM_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_caption_2_medium
        )
        val CAPTION_2_MEDIUM_WHITE_STYLE = CLMLabel.Style(
            CAPTION_2_MEDIUM_WHITE,
            R.color.white,
            R.string.styles_font_caption_2_medium
        )
        /**
         * The last companion style. Like every entry ending in ITALIC_PRIMARY_TEXT, it pairs
         * primary_text_color with an italic font string, here
         * styles_font_caption_2_regular_italic.
         */
        val CAPTION_2_REGULAR_ITALIC_PRIMARY_TEXT_STYLE = CLMLabel.Style(
            CAPTION_2_REGULAR_ITALIC_PRIMARY_TEXT,
            R.color.primary_text_color,
            R.string.styles_font_caption_2_regular_italic
        )
    }
}
