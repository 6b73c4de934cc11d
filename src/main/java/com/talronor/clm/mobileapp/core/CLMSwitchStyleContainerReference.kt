/*
 * Kodein type token for CLMStyleContainer<CLMSwitch.Style>, keeping the Style argument that
 * erasure would otherwise remove.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMSwitchStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMSwitch.Style>>()
