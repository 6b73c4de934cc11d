/*
 * Kodein key for the menu view that the router's Locations tap marks active.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterGetBottomMenuBottomMenu4MenuView : TypeReference<MenuContract.View>()
