package com.talronor.clm.mobileapp.core.util.components.resources

/**
 * One text style's typography: the font file name (a font resource, else a system font family),
 * the size and line height in dp, and the OpenType feature tags to enable (null: none).
 */
data class CLMFont(
    val fontName: String,
    val size: Float,
    val lineHeight: Float,
    val fontFeatureSettings: String? = null
)
