/*
 * Kodein type key that resolves a MenuContract.View binding by its type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterToggleMenuMenuView : TypeReference<MenuContract.View>()
