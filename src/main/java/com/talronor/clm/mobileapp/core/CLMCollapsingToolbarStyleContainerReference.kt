/*
 * Kodein type token for CLMStyleContainer<CLMCollapsingToolbar.Style>; without the generic
 * argument it would erase to the same class as every other style container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapsingToolbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMCollapsingToolbarStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMCollapsingToolbar.Style>>()
