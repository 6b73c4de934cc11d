/*
 * Draws one category of a lazy list as an outlined-variant button that shows the category's name.
 * It picks the category by the index the lazy list passes in, and pressing the button does
 * nothing.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProductCategory
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.core.util.components.CLMButton

class CategoryItemContent(
    private val items: List<ClickAndCollectProductCategory>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The scope argument is not used, and the index must lie within items.
        val category = items[index]
        CLMButton(
            style = R.string.styles_button_outlined_variant,
            modifier = Modifier
                .defaultMinSize(minHeight = 32.dp),
            content = category.name,
            onClick = CategoryButtonNoOpAction,
        )
    }
}
