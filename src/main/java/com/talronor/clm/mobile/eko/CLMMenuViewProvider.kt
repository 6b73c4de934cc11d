/*
 * Supplies the menu view by resolving the current activity from Kodein and returning that
 * activity's menu.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.menu.CLMMenuView
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import kotlin.jvm.functions.Function1

internal object CLMMenuViewProvider : Function1<NoArgBindingKodein, CLMMenuView> {
    override fun invoke(kodein: NoArgBindingKodein): CLMMenuView {
        // The cast throws ClassCastException unless the bound activity is an EkoActivity.
        val activity = kodein.kodein.Instance(CLMMenuActivityRef(), null) as EkoActivity
        return activity.menu
    }
}
