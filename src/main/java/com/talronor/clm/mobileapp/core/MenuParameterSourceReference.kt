/*
 * Kodein type token for MenuContract.MenuParameterSource, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class MenuParameterSourceReference : TypeReference<MenuContract.MenuParameterSource>() {
}
