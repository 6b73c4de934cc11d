package com.talronor.clm.mobile.eko.srb

// No-op action for a bottom menu item
private object EkoSrbRouterGetBottomMenuBottomMenu3 : Function0<Unit> {
    /**
     * Private object: one shared instance, and it is not visible outside this file.
     */
    override fun invoke() {}
}
