/*
 * A ClmAnalytics TypeReference; subclassing keeps the type visible for Kodein resolution.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterGetBottomMenu7Ref : TypeReference<ClmAnalytics>()
