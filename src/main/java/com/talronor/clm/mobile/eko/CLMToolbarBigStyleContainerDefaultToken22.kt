/*
 * Kodein type token for CLMStyleContainer of CLMToolbarBig.Style, so the style type argument
 * survives erasure when used as a binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbarBig
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMToolbarBigStyleContainerDefaultToken22: TypeReference<CLMStyleContainer<CLMToolbarBig.Style>>() {}
