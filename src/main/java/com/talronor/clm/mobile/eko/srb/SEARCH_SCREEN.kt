package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobile.eko.filter.EkoFilterScreen
import com.talronor.clm.mobile.eko.search.EkoSearchScreen

/** Opened with the SearchContract search arguments of the screen searched. */
object SEARCH_SCREEN : EkoSrbScreen(NavigationScreen(EkoSearchScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/** Opened with the FilterOptions of the list filtered; it replaces nothing on the backstack (as eko's). */
object FILTER_SCREEN : EkoSrbScreen(NavigationScreen(EkoFilterScreen.ENTRY, BackstackOption.WITHOUT, TransistionOption.DIALOG))
