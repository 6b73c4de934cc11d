/*
 * Kodein type token for RewardContract.RewardsListPresenter, captured through the generic
 * superclass signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding57 : TypeReference<RewardContract.RewardsListPresenter>()
