/*
 * Copies a NavigationScreen's point, backstack and transition options and adds menuVisible, which
 * EkoRouter.toggleMenu reads and which defaults to false.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen

open class EkoScreen(navigationScreen: NavigationScreen, val menuVisible: Boolean = false)
    : NavigationScreen(navigationScreen.navigationPoint, navigationScreen.backstackOption, navigationScreen.transistionOption)
