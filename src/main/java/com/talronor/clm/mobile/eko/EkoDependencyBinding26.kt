/*
 * Kodein type token for CLMStyleContainer of CLMCheckBox.CheckBoxStyle, its generic argument kept
 * in the subclass signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding26 : TypeReference<CLMStyleContainer<CLMCheckBox.CheckBoxStyle>>()
