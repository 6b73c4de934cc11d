/*
 * Kodein key for the menu view whose isShow answers isMenuVisible.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterIsMenuVisibleMenuView : TypeReference<MenuContract.View>()
