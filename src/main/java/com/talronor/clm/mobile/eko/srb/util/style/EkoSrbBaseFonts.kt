/*
 * Builds the table of named text styles for Eko SRB, where each style is a font variant name with
 * a size and a line height. The object keeps one mutable size field and one line-height field per
 * text level, seeded with literal defaults. getBaseFonts overwrites every field from dimension
 * resources through CLMBaseFonts.dimenToDp, and only then builds the map, so each CLMFont gets the
 * values just loaded. Because the fields live on a singleton, readers see the defaults until the
 * first call and afterwards see whatever the most recent context's resources supplied.
 */
package com.talronor.clm.mobile.eko.srb.util.style

import android.content.Context
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.resources.CLMBaseFonts
import com.talronor.clm.mobileapp.core.util.components.resources.CLMFont

/**
 * Eko SRB font definitions.
 * [fontFeatureSettings] can be used to define OpenType feature tags to enable (eg "liga").
 * **/
object EkoSrbBaseFonts {

    /**
     * Each text level has a pair of fields: font_X is its size and LH_font_X its line height.
     * These literals hold only until getBaseFonts runs, which replaces all 24 of them.
     */
    var font_large_title = 34f
    var LH_font_large_title = 41f
    var font_title1 = 28f
    var LH_font_title1 = 34f
    var font_title2 = 22f
    var LH_font_title2 = 28f
    var font_title3 = 20f
    /**
     * Title3 defaults to size 20 with line height 24, a gap of 4, while most other levels keep a
     * gap of 5 or more.
     */
    var LH_font_title3 = 24f
    var font_headline = 17f
    var LH_font_headline = 22f
    var font_button = 17f
    var LH_font_button = 22f
    var font_body = 17f
    var LH_font_body = 22f
    var font_callout = 16f
    var LH_font_callout = 21f
    var font_subheadline = 15f
    var LH_font_subheadline = 20f
    var font_footnote = 13f
    var LH_font_footnote = 18f
    var font_caption1 = 12f
    var LH_font_caption1 = 16f
    /**
     * Caption2 defaults to a smaller size than caption1 (11 against 12) but a taller line height
     * (18 against 16).
     */
    var font_caption2 = 11f
    var LH_font_caption2 = 18f

    /**
     * These names are passed as the first CLMFont argument. Within a text level, only this choice
     * differs between weight and italic variants, so title3 regular, medium and bold share one
     * size and one line height.
     */
    const val ceraproRegular = "cerapro_regular"
    const val ceraproRegularItalic = "cerapro_regular_italic"
    const val ceraproBlack = "cerapro_black"
    const val ceraproBlackItalic = "cerapro_black_italic"
    const val ceraproBold = "cerapro_bold"
    const val ceraproBoldItalic = "cerapro_bold_italic"
    const val ceraproLight = "cerapro_light"
    const val ceraproLightItalic = "cerapro_light_italic"
    const val ceraproMedium = "cerapro_medium"
    const val ceraproMediumItalic = "cerapro_medium_italic"
    const val ceraproThin = "cerapro_thin"
    const val ceraproThinItalic = "cerapro_thin_italic"

    /**
     * Being a val, this same null value goes into every CLMFont that getBaseFonts creates, so no
     * style gets its own feature tags.
     */
    val fontFeatureSettings: String? = null

    /**
     * Each call re-reads all dimensions from this context's resources, writes them into the shared
     * fields, and returns a new HashMap with 31 entries. A resource that is missing makes the
     * Resources lookup throw, which leaves the fields before it already updated.
     */
    fun getBaseFonts(context: Context): Map<String, CLMFont> {

        // getDimension returns a pixel value already scaled for the display. For example, a 34dp
        // dimension on a density-3 screen yields 102f. That pixel value goes to dimenToDp with the
        // same context, and its result replaces the default.
        font_large_title = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_large_title), context)
        LH_font_large_title = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_large_title), context)
        font_title1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_title1), context)
        LH_font_title1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_title1), context)
        font_title2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_title2), context)
        LH_font_title2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_title2), context)
        font_title3 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_title3), context)
        LH_font_title3 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_title3), context)
        font_headline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_headline), context)
        LH_font_headline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_headline), context)
        font_button = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_button), context)
        LH_font_button = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_button), context)
        // Body size and line height feed five map entries (regular, medium, bold, light italic and
        // italic), so changing this dimension changes all five styles.
        font_body = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_body), context)
        LH_font_body = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_body), context)
        font_callout = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_callout), context)
        LH_font_callout = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_callout), context)
        font_subheadline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_subheadline), context)
        LH_font_subheadline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_subheadline), context)
        // Footnote values are shared by five entries, the most variants of any level besides body.
        font_footnote = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_footnote), context)
        LH_font_footnote = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_footnote), context)
        font_caption1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_caption1), context)
        LH_font_caption1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_caption1), context)
        // Caption2 is the last pair loaded. All assignments must finish before the map below is
        // built, because CLMFont takes the field values at construction time.
        font_caption2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_caption2), context)
        LH_font_caption2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_caption2), context)

        // Keys come from string resources, so they follow the context's locale and configuration.
        // hashMapOf inserts the pairs in order, so if two keys resolve to the same text, the later
        // pair replaces the earlier one and the map ends up with fewer than 31 entries. Each value
        // combines one font variant name with the size and line height of its text level. For
        // example, the title 2 bold key maps to ceraproBold with font_title2 and LH_font_title2,
        // which default to 22 and 28 before loading. Headline and button both use the medium
        // variant but read separate fields, so they can diverge through resources even though
        // their defaults are equal.
        return hashMapOf(
            context.getString(R.string.styles_font_large_title) to
                    CLMFont(ceraproRegular, font_large_title, LH_font_large_title, fontFeatureSettings),

            context.getString(R.string.styles_font_title_1_regular) to
                    CLMFont(ceraproRegular, font_title1, LH_font_title1, fontFeatureSettings),
            context.getString(R.string.styles_font_title_1_medium) to
                    CLMFont(ceraproMedium, font_title1, LH_font_title1, fontFeatureSettings),

            context.getString(R.string.styles_font_title_2_regular) to
                    CLMFont(ceraproRegular, font_title2, LH_font_title2, fontFeatureSettings),
            context.getString(R.string.styles_font_title_2_bold) to
                    CLMFont(ceraproBold, font_title2, LH_font_title2, fontFeatureSettings),

            context.getString(R.string.styles_font_title_3_regular) to
                    CLMFont(ceraproRegular, font_title3, LH_font_title3, fontFeatureSettings),
            context.getString(R.string.styles_font_title_3_medium) to
                    CLMFont(ceraproMedium, font_title3, LH_font_title3, fontFeatureSettings),
            context.getString(R.string.styles_font_title_3_bold) to
                    CLMFont(ceraproBold, font_title3, LH_font_title3, fontFeatureSettings),

            context.getString(R.string.styles_font_headline) to
                    CLMFont(ceraproMedium, font_headline, LH_font_headline, fontFeatureSettings),
            context.getString(R.string.styles_font_button) to
                    CLMFont(ceraproMedium, font_button, LH_font_button, fontFeatureSettings),

            context.getString(R.string.styles_font_body_regular) to
                    CLMFont(ceraproRegular, font_body, LH_font_body, fontFeatureSettings),
            context.getString(R.string.styles_font_body_medium) to
                    CLMFont(ceraproMedium, font_body, LH_font_body, fontFeatureSettings),
            context.getString(R.string.styles_font_body_bold) to
                    CLMFont(ceraproBold, font_body, LH_font_body, fontFeatureSettings),
            context.getString(R.string.styles_font_body_light_italic) to
                    CLMFont(ceraproLightItalic, font_body, LH_font_body, fontFeatureSettings),
            context.getString(R.string.styles_font_body_italic) to
                    CLMFont(ceraproRegularItalic, font_body, LH_font_body, fontFeatureSettings),

            context.getString(R.string.styles_font_callout) to
                    CLMFont(ceraproRegular, font_callout, LH_font_callout, fontFeatureSettings),

            context.getString(R.string.styles_font_subheadline_regular) to
                    CLMFont(ceraproRegular, font_subheadline, LH_font_subheadline, fontFeatureSettings),
            context.getString(R.string.styles_font_subheadline_medium) to
                    CLMFont(ceraproMedium, font_subheadline, LH_font_subheadline, fontFeatureSettings),
            context.getString(R.string.styles_font_subheadline_regular_italic) to
                    CLMFont(ceraproRegularItalic, font_subheadline, LH_font_subheadline, fontFeatureSettings),
            context.getString(R.string.styles_font_subheadline_medium_italic) to
                    CLMFont(ceraproMediumItalic, font_subheadline, LH_font_subheadline, fontFeatureSettings),

            context.getString(R.string.styles_font_footnote_regular) to
                    CLMFont(ceraproRegular, font_footnote, LH_font_footnote, fontFeatureSettings),
            context.getString(R.string.styles_font_footnote_medium) to
                    CLMFont(ceraproMedium, font_footnote, LH_font_footnote, fontFeatureSettings),
            context.getString(R.string.styles_font_footnote_bold) to
                    CLMFont(ceraproBold, font_footnote, LH_font_footnote, fontFeatureSettings),
            context.getString(R.string.styles_font_footnote_regular_italic) to
                    CLMFont(ceraproRegularItalic, font_footnote, LH_font_footnote, fontFeatureSettings),
            context.getString(R.string.styles_font_footnote_medium_italic) to
                    CLMFont(ceraproMediumItalic, font_footnote, LH_font_footnote, fontFeatureSettings),

            context.getString(R.string.styles_font_caption_1_regular) to
                    CLMFont(ceraproRegular, font_caption1, LH_font_caption1, fontFeatureSettings),
            context.getString(R.string.styles_font_caption_1_medium) to
                    CLMFont(ceraproMedium, font_caption1, LH_font_caption1, fontFeatureSettings),
            context.getString(R.string.styles_font_caption_1_regular_italic) to
                    CLMFont(ceraproRegularItalic, font_caption1, LH_font_caption1, fontFeatureSettings),

            context.getString(R.string.styles_font_caption_2_regular) to
                    CLMFont(ceraproRegular, font_caption2, LH_font_caption2, fontFeatureSettings),
            context.getString(R.string.styles_font_caption_2_medium) to
                    CLMFont(ceraproMedium, font_caption2, LH_font_caption2, fontFeatureSettings),
            context.getString(R.string.styles_font_caption_2_regular_italic) to
                    CLMFont(ceraproRegularItalic, font_caption2, LH_font_caption2, fontFeatureSettings)
        )
    }
}
