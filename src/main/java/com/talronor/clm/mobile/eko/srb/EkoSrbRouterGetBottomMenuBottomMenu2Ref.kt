/*
 * An empty TypeReference subclass that captures ClmAnalytics for a Kodein lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenuBottomMenu2Ref : TypeReference<ClmAnalytics>()
