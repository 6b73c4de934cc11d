/*
 * Kodein type token for CLMStyleContainer of CLMRangeSeekbar.Style; subclassing TypeReference
 * preserves the generic argument at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.components.CLMRangeSeekbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding27 : TypeReference<CLMStyleContainer<CLMRangeSeekbar.Style>>()
