/*
 * A ClmAnalytics type token; Kodein reads the captured argument from this subclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenuBottomMenu5Ref : TypeReference<ClmAnalytics>()
