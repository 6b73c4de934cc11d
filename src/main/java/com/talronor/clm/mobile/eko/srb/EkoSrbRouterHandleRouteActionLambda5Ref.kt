/*
 * Subclassing TypeReference keeps MenuContract.View as a type Kodein can resolve a binding for.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterHandleRouteActionLambda5Ref : TypeReference<MenuContract.View>()
