/*
 * Wraps EkoDashboardScreen.ENTRY using BackstackOption.CLEAR instead of WITH, and passes no
 * transition argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.dashboard.EkoDashboardScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption

/**
 * Passes true as EkoSrbScreen's second argument, unlike every other screen object here.
 */
object DASHBOARD_SCREEN :
        EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoDashboardScreen.ENTRY, BackstackOption.CLEAR),
                true)
