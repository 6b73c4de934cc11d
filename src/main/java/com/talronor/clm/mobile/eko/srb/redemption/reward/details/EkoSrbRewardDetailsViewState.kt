/*
 * Carries what the reward details screen draws: the reward, a balance, the active price plan,
 * rewards of the same category, login and back-to-basket flags, plus the loading and sync fields
 * the base view-state interface requires.
 */
package com.talronor.clm.mobile.eko.srb.redemption.reward.details

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price

/**
 * activePricePlan is a var, so changing it alters this instance's equals and hashCode, which cover
 * every constructor property.
 */
data class EkoSrbRewardDetailsViewState(
    val reward: Reward? = null,
    val balance: Price = Price("0"),
    var activePricePlan: PricePlan? = null,
    val defaultCurrencySign: String? = null,
    val sameCategoryRewards: List<Reward> = emptyList(),
    val isLoggedIn: Boolean = false,
    val goBackToBasket: Boolean = false,
    override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
    override val stateSync: String = "",
    override val stateNetwork: String = ""
) : BaseViewModel.ApplicationViewState
