/*
 * Builds a new CLMRadioButtonStyle from its no-argument constructor on each invocation and ignores
 * the Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.styles.CLMRadioButtonStyle
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding67: (NoArgBindingKodein) -> CLMRadioButtonStyle = { CLMRadioButtonStyle() }
