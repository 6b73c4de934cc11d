/*
 * Creates the eko navigator, starting at EMPTY_SCREEN and tied to the ActivityWrapper. The module
 * binds it as a singleton, so this runs once per container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.BaseNavigator
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoNavigatorProvider : (NoArgBindingKodein) -> BaseNavigator<EkoScreen>{
    override fun invoke(kodein: NoArgBindingKodein): BaseNavigator<EkoScreen> {
        return BaseNavigator(EMPTY_SCREEN, kodein.instance<ActivityWrapper>())
    }
}
