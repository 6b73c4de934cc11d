/*
 * Kodein type token for MenuContract.MoreMenuViewModel, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class MoreMenuViewModelReference : TypeReference<MenuContract.MoreMenuViewModel>() {
}
