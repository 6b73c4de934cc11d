/*
 * Action for the product list screen that does nothing when invoked.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

internal object ClickAndCollectProductListScreenNoOp : () -> Unit {
    override fun invoke() = Unit
}
