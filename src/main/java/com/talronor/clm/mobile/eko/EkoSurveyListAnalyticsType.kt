/*
 * Kodein type token for ClmAnalytics, captured through a TypeReference subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSurveyListAnalyticsType : TypeReference<ClmAnalytics>()
