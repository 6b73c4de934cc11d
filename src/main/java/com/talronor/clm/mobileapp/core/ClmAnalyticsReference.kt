/*
 * Kodein type token for ClmAnalytics, captured through this subclass's generic supertype.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class ClmAnalyticsReference : TypeReference<ClmAnalytics>()
