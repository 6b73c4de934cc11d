/*
 * Type token that lets Kodein bind and look up ClmAnalytics.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class ClmAnalyticsTypeRef : TypeReference<ClmAnalytics>()
