/*
 * Kodein type token used to request the ClmAnalytics instance from the container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterAnalyticsRef : TypeReference<ClmAnalytics>()
