/*
 * Kodein type token for ClmAnalytics, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class ClmAnalyticsDefaultToken11: TypeReference<ClmAnalytics>() {}
