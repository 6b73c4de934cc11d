package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.core.presentation.search.SearchResultScreen

/** The results of a search, pushed over the search screen. */
object SEARCH_RESULT_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(SearchResultScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)
