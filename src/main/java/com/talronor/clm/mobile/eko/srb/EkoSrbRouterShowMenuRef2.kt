/*
 * A Kodein type token for EkoBottomMenuImageView; the class adds nothing beyond its type argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImageView
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterShowMenuRef2 : TypeReference<EkoBottomMenuImageView>()
