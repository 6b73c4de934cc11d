/*
 * Records ClmAnalytics in a TypeReference subclass so that Kodein can match it.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu9Ref : TypeReference<ClmAnalytics>()
