package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/**
 * Routes the router handles as current screens but that nothing opens (gamification, partner, AR):
 * no screen class exists for them, so they show the placeholder.
 */
object GAMIFICATION_MENU_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY))

object BADGES_NAVIGATION_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY))

object LEADERBOARD_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY))

object PARTNER_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY))

object AR_SCREEN : EkoSrbScreen(NavigationScreen(PlaceholderScreen.ENTRY))
