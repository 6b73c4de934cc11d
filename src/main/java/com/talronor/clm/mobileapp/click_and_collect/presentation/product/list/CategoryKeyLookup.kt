/*
 * Turns a per-category key function into an index-based key lookup by reading the category at that
 * index from items.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProductCategory

class CategoryKeyLookup(
    val key: (ClickAndCollectProductCategory) -> Any,
    val items: List<ClickAndCollectProductCategory>
) : (Int) -> Any {
    override fun invoke(it: Int) = key.invoke(items[it])
}
