/*
 * Kodein type token for MenuContract.MenuMorePresenter, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class MenuMorePresenterReference : TypeReference<MenuContract.MenuMorePresenter>() {
}
