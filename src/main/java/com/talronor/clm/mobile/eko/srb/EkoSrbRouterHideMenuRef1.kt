/*
 * A Kodein type token for MenuContract.View, with no members of its own.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterHideMenuRef1 : TypeReference<MenuContract.View>()
