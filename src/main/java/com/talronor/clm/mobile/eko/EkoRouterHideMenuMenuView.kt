/*
 * Kodein key for the menu view that hideMenu hides.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterHideMenuMenuView : TypeReference<MenuContract.View>()
