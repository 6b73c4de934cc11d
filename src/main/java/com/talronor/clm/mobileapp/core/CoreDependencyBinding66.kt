/*
 * Each invocation creates a new CLMCheckBoxStyle with no constructor arguments and ignores the
 * Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.styles.CLMCheckBoxStyle
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding66: (NoArgBindingKodein) -> CLMCheckBoxStyle = { CLMCheckBoxStyle() }
