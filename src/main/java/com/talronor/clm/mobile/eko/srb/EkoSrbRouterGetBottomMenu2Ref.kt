/*
 * An empty subclass of Kodein's TypeReference that records ClmAnalytics as its type argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu2Ref : TypeReference<ClmAnalytics>()
