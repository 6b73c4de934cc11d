/*
 * Kodein type token for CLMStyleContainer of CLMRadioButton.Style; the subclass keeps the generic
 * argument despite erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.components.CLMRadioButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding25 : TypeReference<CLMStyleContainer<CLMRadioButton.Style>>()
