/*
 * Each invocation creates a new CLMLabelStyles with no constructor arguments and ignores the
 * Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.styles.CLMLabelStyles
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding63: (NoArgBindingKodein) -> CLMLabelStyles = { CLMLabelStyles() }
