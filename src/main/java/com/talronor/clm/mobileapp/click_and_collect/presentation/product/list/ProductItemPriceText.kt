/*
 * Shows a product's price as text in the body2 onPrimary label style. The text has the core small
 * spacing on all four sides.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProduct
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.core.presentation.CLMCoreDimensions
import com.talronor.clm.mobileapp.core.util.components.ClmText

internal class ProductItemPriceText(
    private val product: ClickAndCollectProduct
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The price is not formatted as a currency or number here. The text shown is whatever
        // toString returns for the price's type.
        ClmText(
            content = product.price.toString(),
            style = R.string.styles_label_body2_onPrimary,
            modifier = Modifier.padding(
                start = CLMCoreDimensions.spacingSmall(),
                end = CLMCoreDimensions.spacingSmall(),
                top = CLMCoreDimensions.spacingSmall(),
                bottom = CLMCoreDimensions.spacingSmall()
            )
        )
    }
}
