/*
 * Records MenuContract.View in an empty TypeReference subclass for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterShowMenuRef1 : TypeReference<MenuContract.View>()
