/*
 * Kodein type token for CLMStyleContainer<CLMProgressBar.Style>; subclassing keeps the generic
 * argument so it differs from other style containers.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMProgressBarStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMProgressBar.Style>>()
