/*
 * Adapts the SRB-specific navigator binding to the generic navigation-screen navigator type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object EkoSrbNavigatorProvider : (NoArgBindingKodein) -> Architecture.Navigator<Architecture.Navigator.NavigationScreen> {
    /**
     * Returns the same bound instance, cast rather than wrapped. Because generic arguments are
     * erased, the cast is unchecked and only verifies the Navigator type at runtime.
     */
    override fun invoke(singleton: NoArgBindingKodein): Architecture.Navigator<Architecture.Navigator.NavigationScreen> {
        // The SRB navigator is exposed as the generic navigation-screen navigator
        return singleton.instance<Architecture.Navigator<EkoSrbScreen>>() as Architecture.Navigator<Architecture.Navigator.NavigationScreen>
    }
}
