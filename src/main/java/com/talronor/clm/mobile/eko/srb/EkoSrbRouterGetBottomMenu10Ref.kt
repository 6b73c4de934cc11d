/*
 * Subclassing TypeReference keeps ClmAnalytics as a type token that Kodein lookups can use.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu10Ref : TypeReference<ClmAnalytics>()
