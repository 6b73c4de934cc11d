/*
 * Action for the product list that does nothing when invoked.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

internal object ProductListNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
