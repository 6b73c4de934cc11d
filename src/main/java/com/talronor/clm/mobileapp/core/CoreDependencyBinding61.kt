/*
 * Builds a new CLMCollapsingToolbarStyles from its no-argument constructor on each invocation and
 * ignores the Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.styles.CLMCollapsingToolbarStyles
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding61: (NoArgBindingKodein) -> CLMCollapsingToolbarStyles = { CLMCollapsingToolbarStyles() }
