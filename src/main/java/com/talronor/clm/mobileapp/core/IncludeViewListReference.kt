/*
 * Kodein type token for List<MoreMenuScreen.IncludeView>; the element type survives erasure only
 * through this subclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.menu.MoreMenuScreen
import com.github.salomonbrys.kodein.TypeReference

internal class IncludeViewListReference: TypeReference<List<MoreMenuScreen.IncludeView>>() {
}
