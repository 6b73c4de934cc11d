/*
 * Holds everything a tier screen renders: customer details, current and next tier, progress
 * tracker, all tiers and two optional tier content strings, together with the sync, network and
 * loading fields of the base view state.
 */
package com.talronor.clm.mobile.eko.member.presentation.tier

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.TierDataContract

/**
 * Every field has a default, so calling the constructor with no arguments gives an empty state
 * that starts in LOADING.
 */
data class EkoTierViewState(
        val customerDetails: CustomerDetails? = null,
        val tier: TierDataContract.Tier? = null,
        val nextTier: TierDataContract.Tier? = null,
        val progressTracker: TierDataContract.ProgressTracker? = null,
        val allTiers: List<TierDataContract.Tier> = emptyList(),
        val standardTierContent: String? = null,
        val premiumTierContent: String? = null,
        override val stateSync: String = "",
        override val stateNetwork: String = "",
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING
) : BaseViewModel.ApplicationViewState
