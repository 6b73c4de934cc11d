/*
 * Kodein type token for CLMStyleContainer<CLMToolbar.Style>; the subclass records the full generic
 * type so the containers can be told apart.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMToolbarStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMToolbar.Style>>()
