/*
 * An empty TypeReference subclass that records MenuContract.View for a Kodein lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterIsMenuVisibleRef : TypeReference<MenuContract.View>()
