/*
 * Registers a singleton ClmAnalyticsManger that, when first resolved, registers the ClmAnalytics
 * implementation bound under the "google" tag.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsManger
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton

val EkoAnalyticsManagerBinding = Kodein.Module {

    bind<ClmAnalyticsManger>() with singleton {
        ClmAnalyticsManger()
            .apply {
                // Resolution needs a ClmAnalytics bound with exactly this tag, or Kodein throws
                // when the manager is first requested.
                registerAnalytic(instance<ClmAnalytics>("google"))
            }
    }
}
