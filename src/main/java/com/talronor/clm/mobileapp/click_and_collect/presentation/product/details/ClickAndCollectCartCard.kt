/*
 * Draws one clickable card with up to three stacked texts: an optional star, the product name, and
 * a line whose style depends on `showPrice`. The caller supplies every text and the tap callback,
 * and the card keeps no state of its own.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.core.presentation.CLMCoreDimensions
import com.talronor.clm.mobileapp.core.util.components.ClmText

/** A size card of a product: its name and a line under it (the price when [showPrice]); a "popular" mark when [isPopularFlag]. */
@Composable
fun ClickAndCollectCartCard(productName: String, showPrice: Boolean, isPopularFlag: Boolean, btnText: String, onSelect: () -> Unit) {
    // The whole card is the tap target, so a tap anywhere on it calls `onSelect` once.
    Card(shape = RoundedCornerShape(CLMCoreDimensions.spacingSmall), modifier = Modifier.clickable { onSelect() }) {
        Column(modifier = Modifier.padding(CLMCoreDimensions.spacingSmall)) {
            // The star is left out entirely when the flag is false, so the name becomes the first
            // row.
            if (isPopularFlag) ClmText(text = "★", style = R.string.styles_label_header3_onSurface_primary)
            ClmText(text = productName, style = R.string.styles_label_body1_onSurface)
            // `btnText` is shown in both cases; `showPrice` only picks between the header and
            // variant styles, and never hides or replaces the text.
            ClmText(text = btnText, style = if (showPrice) R.string.styles_label_header3_onSurface_primary else R.string.styles_label_body2_onSurface_variant)
        }
    }
}
