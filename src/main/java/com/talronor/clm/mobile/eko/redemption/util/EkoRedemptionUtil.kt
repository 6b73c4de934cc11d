/*
 * Builds styled price text for the reward screens. renderPriceText fills one
 * SpannableStringBuilder with an optional points part and then an optional money part, joined by "
 * + ". amount writes each number with optional bold and size spans, and label writes the trailing
 * point name or currency sign. The two formatters below are shared by every call.
 */
package com.talronor.clm.mobile.eko.redemption.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * How a price reads in the reward screens: "500 pts", "300 pts + 2.00 €", "10.00 €".
 */
object EkoRedemptionUtil {

    /**
     * Points are grouped in threes with a space and show no decimals. Locale.US symbols are used,
     * with only the separator replaced, so 1234567 reads "1 234 567" on any device.
     */
    private val pointsFormat = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' })
    /**
     * Money always shows two decimals with a dot, whatever the device locale, so 2.5 reads "2.50".
     */
    private val moneyFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

    fun formatPoints(points: Long): String = pointsFormat.format(points)

    fun formatMoney(money: Double): String = moneyFormat.format(money)

    /**
     * pointType: the plan's point type (null for the main points), pointTypeName the label the points
     * read with; useBrand sets the points in bold, overwriteBold the labels too;
     * pointsTextSizeMultiplier scales the amounts against their labels.
     */
    fun renderPriceText(
        context: Context,
        points: Long?,
        pointType: String?,
        pointTypeName: String,
        money: Double?,
        defaultCurrencySign: String?,
        useBrand: Boolean,
        overwriteBold: Boolean = false,
        pointsTextSizeMultiplier: Float = 1f
    ): CharSequence {
        val text = SpannableStringBuilder()
        // Points are shown when they are non-zero, or when there is no money to show. A zero price
        // therefore still reads "0" plus its label instead of an empty string. Points 0 with money
        // 2.0 show only the money part.
        if (points != null && (points != 0L || money == null || money == 0.0)) {
            amount(text, formatPoints(points), useBrand, pointsTextSizeMultiplier)
            label(text, " " + pointTypeName, overwriteBold)
        }
        if (money != null && money != 0.0) {
            // The separator goes in only when a points part was written first, so money alone
            // never starts with " + ".
            if (text.isNotEmpty()) text.append(" + ")
            amount(text, formatMoney(money), useBrand, pointsTextSizeMultiplier)
            label(text, " " + (defaultCurrencySign ?: ""), overwriteBold)
        }
        return text
    }

    private fun amount(text: SpannableStringBuilder, amount: String, bold: Boolean, multiplier: Float) {
        val start = text.length
        text.append(amount)
        if (bold) text.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The size span covers only the amount's characters, so labels keep the base size. A
        // multiplier of exactly 1 adds no span.
        if (multiplier != 1f) text.setSpan(RelativeSizeSpan(multiplier), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun label(text: SpannableStringBuilder, label: String, bold: Boolean) {
        // Callers pass " " + name, so an empty name or sign arrives as a single space. Returning
        // here keeps the amount from ending in a trailing space.
        if (label.isBlank()) return
        val start = text.length
        text.append(label)
        if (bold) text.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
