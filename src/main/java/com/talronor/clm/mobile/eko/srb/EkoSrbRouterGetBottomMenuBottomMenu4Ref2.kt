/*
 * A Kodein TypeReference capturing the nested MenuContract.View interface as its generic argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenuBottomMenu4Ref2 : TypeReference<MenuContract.View>()
