/*
 * A Kodein TypeReference for ClmAnalytics; it has no body and exists only as a type carrier.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu4Ref : TypeReference<ClmAnalytics>()
