/*
 * An empty TypeReference subclass recording MenuContract.View for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterToggleMenuRef : TypeReference<MenuContract.View>()
