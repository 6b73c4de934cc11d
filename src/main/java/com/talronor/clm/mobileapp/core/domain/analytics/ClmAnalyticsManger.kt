package com.talronor.clm.mobileapp.core.domain.analytics

/**
 * An analytics that forwards each event, in registration order, to the analytics registered with
 * it; with none registered, events go nowhere.
 */
class ClmAnalyticsManger : AnalyticsManager, ClmAnalytics {

    private val analytics = mutableListOf<ClmAnalytics>()

    override fun registerAnalytic(analytic: ClmAnalytics) {
        analytics.add(analytic)
    }

    override fun logScreenShowEvent(screenId: String?, contentId: String?, contentType: ClmAnalytics.ClmAnalyticsContentType?) {
        analytics.forEach { it.logScreenShowEvent(screenId, contentId, contentType) }
    }

    override fun logScreenHideEvent(screenId: String?, contentId: String?, contentType: ClmAnalytics.ClmAnalyticsContentType?) {
        analytics.forEach { it.logScreenHideEvent(screenId, contentId, contentType) }
    }

    override fun logButtonClickEvent(buttonId: String?, contentId: String?, contentType: ClmAnalytics.ClmAnalyticsContentType?) {
        analytics.forEach { it.logButtonClickEvent(buttonId, contentId, contentType) }
    }
}
