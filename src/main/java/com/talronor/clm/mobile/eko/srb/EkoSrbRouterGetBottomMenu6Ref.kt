/*
 * A Kodein type token whose only content is its ClmAnalytics type argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu6Ref : TypeReference<ClmAnalytics>()
