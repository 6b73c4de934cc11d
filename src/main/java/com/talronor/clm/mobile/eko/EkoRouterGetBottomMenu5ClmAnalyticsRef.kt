/*
 * Kodein type key that resolves the ClmAnalytics binding by its generic type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterGetBottomMenu5ClmAnalyticsRef : TypeReference<ClmAnalytics>()
