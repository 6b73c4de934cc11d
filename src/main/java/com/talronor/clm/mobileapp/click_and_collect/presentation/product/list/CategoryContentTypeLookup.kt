/*
 * Adapts a per-category content-type function to the index-based form that lazy lists ask for.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProductCategory

class CategoryContentTypeLookup(
    val contentType: (ClickAndCollectProductCategory) -> Any?,
    val items: List<ClickAndCollectProductCategory>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
