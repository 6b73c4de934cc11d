/*
 * Builds the stylesheet that the inherited CLMCssWebView uses for HTML content. Colors come from
 * resources through getHexColor and font metrics through styleResolver, and both are written into
 * CSS rules for headings, text, tables, images and links. The string is rebuilt on every read of
 * cssStyle, so each read reflects the resources at that moment.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMCssWebView

class EkoCssWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CLMCssWebView(context, attrs, defStyleAttr) {
    /**
     * This is a getter rather than a stored value, so each access repeats the resource lookups and
     * the string building.
     */
    override val cssStyle: String
        get() {
            val primaryTextColor = getHexColor(R.color.primary_text_color)
            val linkColor = getHexColor(R.color.link_color)

            // Each resolved font supplies fontSize, an optional lineHeight, and the input to
            // prepareFontFeatureSettings. Titles 1 to 3 style h1 to h3, footnote styles footnote
            // elements, and body styles both p and body.
            val fontBody = styleResolver.resolveFont(R.string.styles_font_body_regular)
            val fontFootnote = styleResolver.resolveFont(R.string.styles_font_footnote_regular)
            val fontTitle1 = styleResolver.resolveFont(R.string.styles_font_title_1_medium)
            val fontTitle2 = styleResolver.resolveFont(R.string.styles_font_title_2_bold)
            val fontTitle3 = styleResolver.resolveFont(R.string.styles_font_title_3_bold)

            // Line height falls back to the font size when lineHeight is null, so fontSize 17 with
            // no lineHeight gives "line-height: 17px". Images shrink to fit the container width.
            // The bold and regular families load from font files in the app's resources, and table
            // cells get 8px padding and 1px black borders.
            val cssStyle = StringBuilder()
                .append("img")
                .append("{display: inline; height: auto; max-width: 100%;}")

                .append("@font-face {font-family: fontBold; src: url(\"file:///android_res/font/cerapro_bold.ttf\")}")
                .append("@font-face {font-family: fontRegular; src: url(\"file:///android_res/font/cerapro_regular.ttf\")}")
                .append("h1 {font-family: fontBold; color: $primaryTextColor; font-size: ${fontTitle1.fontSize}px; line-height: ${fontTitle1.lineHeight ?: fontTitle1.fontSize}px; ${prepareFontFeatureSettings(fontTitle1)}}")
                .append("h2 {font-family: fontBold; color: $primaryTextColor; font-size: ${fontTitle2.fontSize}px; line-height: ${fontTitle2.lineHeight ?: fontTitle2.fontSize}px; ${prepareFontFeatureSettings(fontTitle2)}}")
                .append("h3 {font-family: fontBold; color: $primaryTextColor; font-size: ${fontTitle3.fontSize}px; line-height: ${fontTitle3.lineHeight ?: fontTitle3.fontSize}px; ${prepareFontFeatureSettings(fontTitle3)}}")
                .append("footnote {font-family: fontRegular; color: $primaryTextColor; font-size: ${fontFootnote.fontSize}px; line-height: ${fontFootnote.lineHeight ?: fontFootnote.fontSize}px; ${prepareFontFeatureSettings(fontFootnote)}}")
                .append("p {font-family: fontRegular; color: $primaryTextColor; font-size: ${fontBody.fontSize}px; line-height: ${fontBody.lineHeight ?: fontBody.fontSize}px; ${prepareFontFeatureSettings(fontBody)}}")
                .append("body {font-family: fontRegular; color: $primaryTextColor; font-size: ${fontBody.fontSize}px; line-height: ${fontBody.lineHeight ?: fontBody.fontSize}px; ${prepareFontFeatureSettings(fontBody)}}")
                .append("table {border-collapse: collapse; ${prepareFontFeatureSettings(fontBody)}}")
                .append("td, th, caption {padding: 8px; ${prepareFontFeatureSettings(fontBody)}}")
                .append("td, th, caption, tr {border: 1px solid #000000; ${prepareFontFeatureSettings(fontBody)}}")

                .append("a { color: $linkColor; }")

            return cssStyle.toString()
        }
}
