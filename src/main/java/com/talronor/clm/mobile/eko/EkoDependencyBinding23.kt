/*
 * Captures the nested generic type CLMStyleContainer of CLMCollapsingToolbar.Style as a Kodein
 * TypeReference, keeping its arguments past erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapsingToolbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding23 : TypeReference<CLMStyleContainer<CLMCollapsingToolbar.Style>>()
