/*
 * Defines a type scale for Cera Pro fonts: resource names for each weight, and pairs of text size
 * and line height with built-in float defaults. getBaseFonts reads every size and line height from
 * dimension resources, passes each through CLMBaseFonts.dimenToDp and stores the result back into
 * this object's fields. It then builds a map from localized style-name strings to CLMFont values,
 * each combining a font name, one size pair and the shared feature setting. Because the fields are
 * mutable members of a singleton, code that reads them before the first getBaseFonts call sees the
 * defaults, and each call replaces them for every reader.
 */
package com.talronor.clm.mobile.eko.util.style

import android.content.Context
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.resources.CLMBaseFonts
import com.talronor.clm.mobileapp.core.util.components.resources.CLMFont

/**
 * A Kotlin object, so there is one instance per process, and every caller shares the size fields
 * below.
 */
object EkoBaseFonts {

    /**
     * An OpenType feature string (stylistic set 2). It is passed as the fourth argument to every
     * CLMFont built in getBaseFonts, so changing it changes all 31 styles at once.
     */
    val fontFeatureSettings = "ss02"
    /**
     * The font identifiers are bare names in the lowercase, underscore form of Android resource
     * names, with no file extension. getBaseFonts passes them as the first CLMFont argument to
     * pick the weight and slant of a style.
     */
    const val ceraproRegular = "cerapro_regular"
    const val ceraproMedium = "cerapro_medium"
    const val ceraproLight = "cerapro_light"
    const val ceraproBold = "cerapro_bold"
    const val ceraproBlack = "cerapro_black"
    const val ceraproThin = "cerapro_thin"
    const val ceraproLightItalic = "cerapro_light_italic"
    const val ceraproRegularItalic = "cerapro_regular_italic"
    const val ceraproMediumItalic = "cerapro_medium_italic"
    const val ceraproBoldItalic = "cerapro_bold_italic"
    const val ceraproBlackItalic = "cerapro_black_italic"
    const val ceraproThinItalic = "cerapro_thin_italic"

    /**
     * Each style has a size field and an LH_ field holding its line height, e.g. 34 and 41 for the
     * large title. These are fallback values only; getBaseFonts overwrites every one from
     * dimension resources before building fonts.
     */
    var font_large_title = 34F
    var LH_font_large_title = 41F

    var font_title1 = 28F
    var LH_font_title1 = 34F

    var font_title2 = 22F
    var LH_font_title2 = 28F

    var font_title3 = 20F
    var LH_font_title3 = 24F

    /**
     * Headline, button and body start with the same 17 / 22 defaults, but each reads its own
     * dimension resource, so resource files can make them differ.
     */
    var font_headline = 17F
    var LH_font_headline = 22F

    var font_button = 17F
    var LH_font_button = 22F

    var font_body = 17F
    var LH_font_body = 22F

    var font_callout = 16F
    var LH_font_callout = 21F

    var font_subheadline = 15F
    var LH_font_subheadline = 20F

    var font_footnote = 13F
    var LH_font_footnote = 18F

    var font_caption1 = 12F
    var LH_font_caption1 = 16F

    /**
     * The caption2 default line height, 18, is larger than caption1's 16 even though its size is
     * smaller; resources replace both on the first getBaseFonts call.
     */
    var font_caption2 = 11F
    var LH_font_caption2 = 18F


    /**
     * Returns 31 style entries built from 12 size pairs. It both returns the map and mutates this
     * object's fields, so a call on a context with different resource qualifiers changes the
     * values other readers see. If a dimension is missing, getDimension throws
     * Resources.NotFoundException, leaving the fields already assigned above it updated and the
     * rest unchanged.
     */
    fun getBaseFonts(context: Context): Map<String, CLMFont> {

        // getDimension returns the resource already scaled to pixels by the display density. For
        // example, a 34dp dimension on a density-3 screen gives 102f. That pixel value, with the
        // context, is what dimenToDp receives.
        font_large_title = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_large_title), context)
        LH_font_large_title = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_large_title), context)

        // Every pair follows the same shape: the size from font_<style>, the line height from
        // lh_font_<style>. Adding a style means adding both dimension resources, both fields and
        // both assignments here.
        font_title1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_title1), context)
        LH_font_title1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_title1), context)

        font_title2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_title2), context)
        LH_font_title2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_title2), context)

        font_title3 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_title3), context)
        LH_font_title3 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_title3), context)

        // These assignments must all run before the map below is built, because each CLMFont reads
        // the current field values at construction.
        font_headline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_headline), context)
        LH_font_headline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_headline), context)

        font_button = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_button), context)
        LH_font_button = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_button), context)

        // The body pair feeds five map entries (regular, medium, bold, light italic, italic), so
        // changing it resizes all of them.
        font_body = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_body), context)
        LH_font_body = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_body), context)

        font_callout = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_callout), context)
        LH_font_callout = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_callout), context)

        font_subheadline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_subheadline), context)
        LH_font_subheadline = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_subheadline), context)

        // The footnote pair also feeds five entries: regular, medium, bold, and the regular and
        // medium italics.
        font_footnote = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_footnote), context)
        LH_font_footnote = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_footnote), context)

        font_caption1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_caption1), context)
        LH_font_caption1 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_caption1), context)

        // This is the last size pair read. From here on every field holds a resource-derived value
        // rather than its default.
        font_caption2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.font_caption2), context)
        LH_font_caption2 = CLMBaseFonts.dimenToDp(context.resources.getDimension(R.dimen.lh_font_caption2), context)

        // Keys come from getString, so they are whatever the current locale's string resources
        // contain. If two of those strings resolve to the same text, hashMapOf keeps only the
        // later pair. Each entry reuses its group's size and line height and varies only the font
        // name. For example, title 3 maps regular, medium and bold to the same title3 pair. The
        // result is a HashMap returned as Map, so iteration order does not follow the order
        // written here. Large title and callout have only a regular entry, while headline and
        // button have only a medium entry.
        return hashMapOf(
                //large title
                context.getString(R.string.styles_font_large_title)
                        to CLMFont(
                    ceraproRegular,
                    font_large_title,
                    LH_font_large_title,
                    fontFeatureSettings
            ),
                //title 1
                context.getString(R.string.styles_font_title_1_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_title1,
                    LH_font_title1,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_title_1_medium)
                        to CLMFont(
                    ceraproMedium,
                    font_title1,
                    LH_font_title1,
                    fontFeatureSettings
            ),
                //title 2
                context.getString(R.string.styles_font_title_2_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_title2,
                    LH_font_title2,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_title_2_bold)
                        to CLMFont(
                    ceraproBold,
                    font_title2,
                    LH_font_title2,
                    fontFeatureSettings
            ),
                //title 3
                context.getString(R.string.styles_font_title_3_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_title3,
                    LH_font_title3,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_title_3_medium)
                        to CLMFont(
                    ceraproMedium,
                    font_title3,
                    LH_font_title3,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_title_3_bold)
                        to CLMFont(
                    ceraproBold,
                    font_title3,
                    LH_font_title3,
                    fontFeatureSettings
            ),
                //headline
                context.getString(R.string.styles_font_headline)
                        to CLMFont(
                    ceraproMedium,
                    font_headline,
                    LH_font_headline,
                    fontFeatureSettings
            ),
                //button
                context.getString(R.string.styles_font_button)
                        to CLMFont(
                    ceraproMedium,
                    font_button,
                    LH_font_button,
                    fontFeatureSettings
            ),
                //body
                context.getString(R.string.styles_font_body_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_body,
                    LH_font_body,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_body_medium)
                        to CLMFont(
                    ceraproMedium,
                    font_body,
                    LH_font_body,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_body_bold)
                        to CLMFont(
                    ceraproBold,
                    font_body,
                    LH_font_body,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_body_light_italic)
                        to CLMFont(
                    ceraproLightItalic,
                    font_body,
                    LH_font_body,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_body_italic)
                        to CLMFont(
                    ceraproRegularItalic,
                    font_body,
                    LH_font_body,
                    fontFeatureSettings
            ),
                //callout
                context.getString(R.string.styles_font_callout)
                        to CLMFont(
                    ceraproRegular,
                    font_callout,
                    LH_font_callout,
                    fontFeatureSettings
            ),
                //subheadline
                context.getString(R.string.styles_font_subheadline_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_subheadline,
                    LH_font_subheadline,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_subheadline_medium)
                        to CLMFont(
                    ceraproMedium,
                    font_subheadline,
                    LH_font_subheadline,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_subheadline_regular_italic)
                        to CLMFont(
                    ceraproRegularItalic,
                    font_subheadline,
                    LH_font_subheadline,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_subheadline_medium_italic)
                        to CLMFont(
                    ceraproMediumItalic,
                    font_subheadline,
                    LH_font_subheadline,
                    fontFeatureSettings
            ),
                //footnote
                context.getString(R.string.styles_font_footnote_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_footnote,
                    LH_font_footnote,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_footnote_medium)
                        to CLMFont(
                    ceraproMedium,
                    font_footnote,
                    LH_font_footnote,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_footnote_bold)
                        to CLMFont(
                    ceraproBold,
                    font_footnote,
                    LH_font_footnote,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_footnote_regular_italic)
                        to CLMFont(
                    ceraproRegularItalic,
                    font_footnote,
                    LH_font_footnote,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_footnote_medium_italic)
                        to CLMFont(
                    ceraproMediumItalic,
                    font_footnote,
                    LH_font_footnote,
                    fontFeatureSettings
            ),
                //caption1
                context.getString(R.string.styles_font_caption_1_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_caption1,
                    LH_font_caption1,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_caption_1_medium)
                        to CLMFont(
                    ceraproMedium,
                    font_caption1,
                    LH_font_caption1,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_caption_1_regular_italic)
                        to CLMFont(
                    ceraproRegularItalic,
                    font_caption1,
                    LH_font_caption1,
                    fontFeatureSettings
            ),
                //caption2
                context.getString(R.string.styles_font_caption_2_regular)
                        to CLMFont(
                    ceraproRegular,
                    font_caption2,
                    LH_font_caption2,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_caption_2_medium)
                        to CLMFont(
                    ceraproMedium,
                    font_caption2,
                    LH_font_caption2,
                    fontFeatureSettings
            ),
                context.getString(R.string.styles_font_caption_2_regular_italic)
                        to CLMFont(
                    ceraproRegularItalic,
                    font_caption2,
                    LH_font_caption2,
                    fontFeatureSettings
            )
        )
    }
}
