/*
 * Kodein key for the menu view that handleRouteAction's Locations list case marks active.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterHandleRouteActionLambda5MenuView : TypeReference<MenuContract.View>()
