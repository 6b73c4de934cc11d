package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen

object EMPTY_SCREEN: EkoScreen(
    options = NavigationScreen(
        loc = NavigationPoint(-1),
        backstack = BackstackOption.CLEAR
    )
)
