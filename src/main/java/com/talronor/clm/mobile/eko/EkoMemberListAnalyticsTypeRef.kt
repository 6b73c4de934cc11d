/*
 * Captures ClmAnalytics as a Kodein TypeReference for type-keyed lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberListAnalyticsTypeRef : TypeReference<ClmAnalytics>()
