/*
 * Holds ClmAnalytics as the captured generic type of a Kodein TypeReference subclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu5Ref : TypeReference<ClmAnalytics>()
