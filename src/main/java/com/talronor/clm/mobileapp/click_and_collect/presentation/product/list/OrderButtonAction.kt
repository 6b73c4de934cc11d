/*
 * Click handler for the order button that passes each press to the product list presenter's
 * onPressedOrder.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract

internal class OrderButtonAction(
    private val presenter: ClickAndCollectContract.ClickAndCollectProductListPresenter
) : () -> Unit {
    override fun invoke() = presenter.onPressedOrder()
}
