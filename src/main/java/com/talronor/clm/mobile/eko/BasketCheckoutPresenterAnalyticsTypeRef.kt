/*
 * Kodein type token capturing ClmAnalytics so the basket checkout presenter factory can look it
 * up.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class BasketCheckoutPresenterAnalyticsTypeRef : TypeReference<ClmAnalytics>()
