/*
 * Click handler for the category buttons that does nothing when invoked.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

internal object CategoryButtonNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
