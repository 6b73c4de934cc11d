package com.talronor.clm.mobile.eko

/**
 * Singleton function object, usable anywhere a () -> Unit callback is accepted.
 */
internal object EkoRouterGetBottomMenuBottomMenu3: () -> Unit {
    override fun invoke() {
        // no-op menu action
    }
}
