/*
 * Kodein type token for AnalyticsManager; subclassing keeps the type argument at runtime.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.analytics.AnalyticsManager
import com.github.salomonbrys.kodein.TypeReference

internal class AnalyticsManagerReference : TypeReference<AnalyticsManager>()
