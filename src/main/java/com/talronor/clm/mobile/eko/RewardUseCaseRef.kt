/*
 * Kodein TypeReference subclass recording RewardContract.RewardUseCase as its generic type
 * argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.TypeReference

internal class RewardUseCaseRef: TypeReference<RewardContract.RewardUseCase>()
