/*
 * Carries ClmAnalytics as a type token for a Kodein lookup; the class has no members.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenuBottomMenu4Ref1 : TypeReference<ClmAnalytics>()
