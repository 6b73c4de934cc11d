package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

// Analytics implementation that only uses the interface's default methods
internal val CoreDependencyBinding70: (NoArgBindingKodein) -> ClmAnalytics = {

    object : ClmAnalytics {
    }

}
