/*
 * Defines a target with BackstackOption.CLEAR whose navigation point is built from -1 rather than
 * from any screen's ENTRY.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption

object EMPTY_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        Architecture.Navigator.NavigationPoint(-1),
        BackstackOption.CLEAR
    )
)
