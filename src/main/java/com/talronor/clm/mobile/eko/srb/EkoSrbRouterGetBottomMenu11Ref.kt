/*
 * An empty TypeReference subclass that carries the ClmAnalytics type for a Kodein instance lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu11Ref : TypeReference<ClmAnalytics>()
