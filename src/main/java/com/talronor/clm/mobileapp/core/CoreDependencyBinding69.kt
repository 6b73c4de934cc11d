/*
 * Each invocation creates a new ClmAnalyticsManger with no constructor arguments and ignores the
 * Kodein argument.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsManger
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val CoreDependencyBinding69: (NoArgBindingKodein) -> ClmAnalyticsManger = { ClmAnalyticsManger() }
