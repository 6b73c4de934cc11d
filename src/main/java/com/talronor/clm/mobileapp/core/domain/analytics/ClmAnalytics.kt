package com.talronor.clm.mobileapp.core.domain.analytics

import com.talronor.clm.mobileapp.core.util.ClmLogger

/**
 * Analytics events of the app: screens shown and hidden, buttons clicked. Ids are
 * "<ClmAnalyticsItemId name>" for screens and "<screen id>.<button>" for buttons; an event about
 * one item adds that item's id and its content type.
 *
 * The analytics SDKs are not in this build: the default implementation, which every
 * implementation here keeps, writes each event to the log through ClmLogger.
 */
interface ClmAnalytics {

    enum class ClmAnalyticsContentType {
        REWARD,
        LOTTERY,
        FAMILY,
        OFFER,
        WISHLIST
    }

    fun logScreenShowEvent(screenId: String?, contentId: String? = null, contentType: ClmAnalyticsContentType? = null) {
        ClmLogger.log(describe("screen_show", screenId, contentId, contentType))
    }

    fun logScreenHideEvent(screenId: String?, contentId: String? = null, contentType: ClmAnalyticsContentType? = null) {
        ClmLogger.log(describe("screen_hide", screenId, contentId, contentType))
    }

    fun logButtonClickEvent(buttonId: String?, contentId: String? = null, contentType: ClmAnalyticsContentType? = null) {
        ClmLogger.log(describe("button_click", buttonId, contentId, contentType))
    }

    private fun describe(event: String, id: String?, contentId: String?, contentType: ClmAnalyticsContentType?): String =
            "Analytics $event: ${id ?: "-"}" +
                    (contentId?.let { " | content: $it" } ?: "") +
                    (contentType?.let { " | type: ${it.name}" } ?: "")
}
