/*
 * Carries RewardContract.RewardUseCase through TypeReference's generic superclass as a Kodein type
 * token.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.TypeReference

internal class RewardUseCaseTypeRef19 : TypeReference<RewardContract.RewardUseCase>()
