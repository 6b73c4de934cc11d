/*
 * Captures ClmAnalytics as a Kodein type token so a binding can be resolved by type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu3Ref : TypeReference<ClmAnalytics>()
