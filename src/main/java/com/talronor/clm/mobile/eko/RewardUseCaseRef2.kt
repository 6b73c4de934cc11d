/*
 * Second TypeReference subclass over RewardContract.RewardUseCase, a class separate from
 * RewardUseCaseRef.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.TypeReference

internal class RewardUseCaseRef2: TypeReference<RewardContract.RewardUseCase>()
