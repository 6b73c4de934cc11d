/*
 * A Kodein type token for ClmAnalytics, kept as a subclass so the generic argument survives.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenuBottomMenu1Ref : TypeReference<ClmAnalytics>()
