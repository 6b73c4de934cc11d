/*
 * Kodein type token for CLMStyleContainer<CLMToolbarBig.Style>; it differs from the
 * CLMToolbar.Style token only by its recorded generic argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbarBig
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMToolbarBigStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMToolbarBig.Style>>()
