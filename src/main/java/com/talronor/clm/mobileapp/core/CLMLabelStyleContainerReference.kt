/*
 * Kodein type token for CLMStyleContainer<CLMLabel.Style>, preserving the Style argument that
 * erasure would otherwise drop.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMLabelStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMLabel.Style>>()
