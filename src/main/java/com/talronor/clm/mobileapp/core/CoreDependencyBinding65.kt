/*
 * Builds a new CLMRangeSeekbarStyle from its no-argument constructor on each invocation and
 * ignores the Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.styles.CLMRangeSeekbarStyle
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding65: (NoArgBindingKodein) -> CLMRangeSeekbarStyle = { CLMRangeSeekbarStyle() }
