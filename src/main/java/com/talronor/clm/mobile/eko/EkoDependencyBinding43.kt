/*
 * Kodein type token naming the nested type MenuContract.MenuMorePresenter.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding43 : TypeReference<MenuContract.MenuMorePresenter>()
