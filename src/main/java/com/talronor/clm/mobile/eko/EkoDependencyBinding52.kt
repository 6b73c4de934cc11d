/*
 * Kodein TypeReference subclass capturing EkoRewardFilters as its type argument at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardFilters
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding52 : TypeReference<EkoRewardFilters>()
