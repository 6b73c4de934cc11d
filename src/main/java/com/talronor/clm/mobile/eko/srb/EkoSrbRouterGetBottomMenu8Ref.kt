/*
 * A bodiless TypeReference subclass naming ClmAnalytics for a Kodein lookup by type.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu8Ref : TypeReference<ClmAnalytics>()
