// Stand-in for the Google (Firebase) analytics SDK, which is not in this build: the analytics bound
// here only writes its events to the log through ClmLogger (ClmAnalytics' default implementation).
package com.talronor.clm.mobile.analytics.google

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.singleton

/**
 * Binds the Google analytics under the tag "google", the one the program's ClmAnalyticsManger
 * registers.
 */
val googleAnalyticsDependency = Kodein.Module {
    bind<ClmAnalytics>("google") with singleton { object : ClmAnalytics {} }
}
