package com.talronor.clm.mobileapp.core.util.view

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

object ClmTextUtils {

    /**
     * Text of [number] in the default locale's digits and separators; "" for null.
     *
     * [pattern] is a DecimalFormat pattern (e.g. "0.00" for exactly two decimals); without one, up
     * to [maxFractionDigits] decimals are shown and trailing zeros dropped. [maxFractionDigits]
     * also caps a pattern's decimals, [trimZeros] drops the zero decimals a pattern forces, and
     * [roundDown] cuts the extra decimals instead of rounding half up. [short] writes thousands as
     * "k" and millions as "M" with at most one decimal (12 500 → "12.5k"). [useGrouping] groups
     * thousands. [suffix] (a unit or currency) follows the number, after a space when [withSpace].
     */
    fun getNumberFormattedString(
        number: Number?,
        pattern: String? = null,
        suffix: String? = null,
        withSpace: Boolean = true,
        useGrouping: Boolean = false,
        short: Boolean = false,
        maxFractionDigits: Int = 2,
        roundDown: Boolean = false,
        trimZeros: Boolean = false
    ): String {
        if (number == null) return ""
        var value = number.toDouble()
        var magnitude = ""
        if (short && abs(value) >= 1_000_000) {
            value /= 1_000_000
            magnitude = "M"
        } else if (short && abs(value) >= 1_000) {
            value /= 1_000
            magnitude = "k"
        }
        val format = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
        if (pattern != null) format.applyPattern(pattern)
        format.isGroupingUsed = useGrouping
        format.maximumFractionDigits = if (magnitude.isEmpty()) maxFractionDigits else minOf(maxFractionDigits, 1)
        if (trimZeros) format.minimumFractionDigits = 0
        format.roundingMode = if (roundDown) RoundingMode.DOWN else RoundingMode.HALF_UP
        // Whole types are formatted as Long, so large values keep every digit.
        val wholeType = number !is Float && number !is Double && number !is BigDecimal
        val formatted = (if (wholeType && magnitude.isEmpty()) format.format(number.toLong()) else format.format(value)) +
                magnitude
        return if (suffix.isNullOrEmpty()) formatted else formatted + (if (withSpace) " " else "") + suffix
    }

    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
