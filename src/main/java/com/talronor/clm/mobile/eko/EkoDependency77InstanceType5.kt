/*
 * Type token for ClmAnalytics, resolved from the container without a tag.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency77InstanceType5 : TypeReference<ClmAnalytics>()
