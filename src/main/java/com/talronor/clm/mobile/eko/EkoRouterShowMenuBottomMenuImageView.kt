/*
 * Kodein key for the bottom menu image view that showMenu shows.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImageView
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterShowMenuBottomMenuImageView : TypeReference<EkoBottomMenuImageView>()
