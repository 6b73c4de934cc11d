package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object ENROLL_SCREEN: EkoScreen(
    options = NavigationScreen(
        loc = EkoEnrollScreen.ENTRY,
        backstack = BackstackOption.WITH,
        transition = TransistionOption.RIGHT_TO_LEFT
    )
)
