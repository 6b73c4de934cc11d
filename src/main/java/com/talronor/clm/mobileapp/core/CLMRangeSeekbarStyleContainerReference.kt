/*
 * Kodein type token for CLMStyleContainer<CLMRangeSeekbar.Style>, with the generic argument
 * retained at runtime through the subclass's supertype.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMRangeSeekbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMRangeSeekbarStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMRangeSeekbar.Style>>()
