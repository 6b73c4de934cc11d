// Stand-in for the Facebook analytics SDK, which is not in this build: the analytics bound here
// only writes its events to the log through ClmLogger (ClmAnalytics' default implementation).
package com.talronor.clm.mobile.analytics.facebook

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.singleton

/**
 * Binds the Facebook analytics under the tag "facebook".
 */
val facebookAnalyticsDependency = Kodein.Module {
    bind<ClmAnalytics>("facebook") with singleton { object : ClmAnalytics {} }
}
