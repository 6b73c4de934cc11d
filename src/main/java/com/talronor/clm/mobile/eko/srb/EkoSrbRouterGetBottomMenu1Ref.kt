/*
 * A type token for ClmAnalytics; the subclass keeps the generic argument past erasure for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu1Ref : TypeReference<ClmAnalytics>()
