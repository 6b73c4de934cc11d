/*
 * Captures EkoBottomMenuImageView as the generic argument of a Kodein TypeReference subclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImageView
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterHideMenuRef2 : TypeReference<EkoBottomMenuImageView>()
