/*
 * Fills a lazy row with a small spacer first, then one button for each category in the view state.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import androidx.compose.foundation.lazy.LazyListScope

import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract

internal class ProductCategoryListContent(
    private val state: ClickAndCollectContract.ClickAndCollectProductListViewState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item { SmallSpacer() }
        val categories = state.categories
        // Indices in this items block start from zero, so the spacer before it does not shift the
        // category lookups. A null key means items are keyed by their position.
        lazyRow.items(
            count = categories.size,
            key = null,
            contentType = CategoryContentTypeLookup(NullContentTypeFunction, categories),
            itemContent = { index -> CategoryItemContent(categories)(this, index) }
        )
    }
}
