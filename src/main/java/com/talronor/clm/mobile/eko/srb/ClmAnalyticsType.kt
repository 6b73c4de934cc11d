/*
 * Kodein type token capturing ClmAnalytics so bindings can key on it.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class ClmAnalyticsType : TypeReference<ClmAnalytics>()
