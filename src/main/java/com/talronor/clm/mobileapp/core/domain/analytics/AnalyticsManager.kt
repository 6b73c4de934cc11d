package com.talronor.clm.mobileapp.core.domain.analytics

/**
 * Hands every analytics event to each analytics registered with it.
 */
interface AnalyticsManager {
    fun registerAnalytic(analytic: ClmAnalytics)
}
