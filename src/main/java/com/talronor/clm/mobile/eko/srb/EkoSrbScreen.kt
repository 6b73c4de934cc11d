/*
 * Builds a NavigationScreen by copying the navigation point, backstack option and transition
 * option out of a given one, and adds a menuVisible flag that defaults to false.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture

open class EkoSrbScreen(
    navigationScreen: Architecture.Navigator.NavigationScreen,
    val menuVisible: Boolean = false
) : Architecture.Navigator.NavigationScreen(
    navigationScreen.navigationPoint,
    navigationScreen.backstackOption,
    navigationScreen.transistionOption
)
