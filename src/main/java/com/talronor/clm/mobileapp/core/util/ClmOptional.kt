package com.talronor.clm.mobileapp.core.util

/**
 * Carries a value that may be absent through Rx streams, which do not accept null items.
 */
data class ClmOptional<out T>(val value: T?) {

    companion object {
        fun <T> of(value: T?): ClmOptional<T> = ClmOptional(value)
    }
}
