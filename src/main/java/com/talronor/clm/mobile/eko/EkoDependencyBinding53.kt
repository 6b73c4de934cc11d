/*
 * Kodein TypeReference subclass capturing RestRewardRepository as its type argument at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.reward.data.RestRewardRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding53 : TypeReference<RestRewardRepository>()
