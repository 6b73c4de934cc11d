/*
 * Type token for the analytics service handed to the transactions presenter.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsPresenterAnalyticsTypeRef : TypeReference<ClmAnalytics>()
