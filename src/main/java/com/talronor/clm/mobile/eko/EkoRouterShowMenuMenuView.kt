/*
 * Kodein key for the menu view that showMenu shows.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterShowMenuMenuView : TypeReference<MenuContract.View>()
