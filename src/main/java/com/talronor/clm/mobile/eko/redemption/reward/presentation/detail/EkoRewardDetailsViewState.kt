/*
 * Snapshot of what a reward detail screen shows: the reward, its chosen price plan, currency sign,
 * same-category rewards, login status and a return-to-basket flag, plus the loading, sync and
 * network fields that BaseViewModel.ApplicationViewState requires.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation.detail

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

data class EkoRewardDetailsViewState(
  val reward: Reward? = null,
  var activePricePlan: PricePlan? = null,
  val defaultCurrencySign: String? = null,
  val sameCategoryRewards: List<Reward> = emptyList(),
  val isLoggedIn: Boolean = false,
  val goBackToBasket: Boolean = false,
  override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
  override val stateSync: String = "",
  override val stateNetwork: String = ""
) : BaseViewModel.ApplicationViewState
