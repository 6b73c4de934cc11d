/*
 * Builds a new CLMToolbarBigStyles from its no-argument constructor on each invocation and ignores
 * the Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.styles.CLMToolbarBigStyles
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding60: (NoArgBindingKodein) -> CLMToolbarBigStyles = { CLMToolbarBigStyles() }
