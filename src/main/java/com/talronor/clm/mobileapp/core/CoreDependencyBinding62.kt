/*
 * Each invocation creates a new CLMEditTextStyles with no constructor arguments and ignores the
 * Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.components.styles.CLMEditTextStyles
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding62: (NoArgBindingKodein) -> CLMEditTextStyles = { CLMEditTextStyles() }
