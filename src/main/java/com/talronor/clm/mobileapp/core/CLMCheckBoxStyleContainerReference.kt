/*
 * Kodein type token for CLMStyleContainer<CLMCheckBox.CheckBoxStyle>; subclassing keeps the
 * generic argument, which a plain class literal would lose to erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.github.salomonbrys.kodein.TypeReference

internal class CLMCheckBoxStyleContainerReference:
    TypeReference<CLMStyleContainer<CLMCheckBox.CheckBoxStyle>>()
