/*
 * Kodein key for the bottom menu image view that hideMenu hides.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImageView
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterHideMenuBottomMenuImageView : TypeReference<EkoBottomMenuImageView>()
