package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

// Default content type: every item gets none.
object NullContentTypeFunction : (Any?) -> Nothing? {
    /**
     * The Nothing? return type admits only null, so every item gets the same type.
     */
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
