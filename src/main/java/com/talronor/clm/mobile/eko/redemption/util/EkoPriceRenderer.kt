package com.talronor.clm.mobile.eko.redemption.util

import android.content.Context
import android.text.SpannableStringBuilder
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.redemption.basket.data.BasketPointBalance

/**
 * Renders basket prices: the points of each type and the money part, in defaultCurrencySymbol.
 * A screen names the options either way: isSigned/showMoneySymbol (the currency sign after money),
 * isBackgroundNotEmpty/showPointNames (the point type's name after points),
 * labelSizeMultiplier/textMultiplier (the amounts' size against the labels).
 */
class EkoPriceRenderer(private val context: Context) {

    var defaultCurrencySymbol: String = ""

    fun renderPrice(moneyPrice: Double, pointBalancesPrice: List<BasketPointBalance>): CharSequence {
        val text = SpannableStringBuilder()
        pointBalancesPrice.filter { it.balance != 0L }.forEach { points ->
            if (text.isNotEmpty()) text.append(" + ")
            text.append(renderSimplePrice(0.0, points))
        }
        if (moneyPrice != 0.0 || text.isEmpty()) {
            if (text.isNotEmpty()) text.append(" + ")
            text.append(if (text.isEmpty() && moneyPrice == 0.0) renderSimplePrice(0.0, BasketPointBalance(0))
                else EkoRedemptionUtil.renderPriceText(context, null, null, "", moneyPrice, defaultCurrencySymbol, false))
        }
        return text
    }

    fun renderSimplePrice(
        moneyPrice: Double,
        pointsPrice: BasketPointBalance,
        isSigned: Boolean = true,
        isBackgroundNotEmpty: Boolean = true,
        labelSizeMultiplier: Float = 1f,
        showMoneySymbol: Boolean = isSigned,
        showPointNames: Boolean = isBackgroundNotEmpty,
        textMultiplier: Float = labelSizeMultiplier
    ): CharSequence = EkoRedemptionUtil.renderPriceText(
        context,
        pointsPrice.balance,
        pointsPrice.type.ifEmpty { null },
        if (!showPointNames) "" else if (pointsPrice.defaultCurrency) context.getString(R.string.labels_common_points_sign) else pointsPrice.name,
        moneyPrice,
        defaultCurrencySymbol.takeIf { showMoneySymbol } ?: "",
        useBrand = true,
        pointsTextSizeMultiplier = textMultiplier
    )
}
