/*
 * View state for the main survey screen: both state strings default to empty, and the loading
 * state defaults to LOADED.
 */
package com.talronor.clm.mobile.eko.srb.survey

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

data class EkoSrbMainSurveyViewState(
    override val stateSync: String = "",
    override val stateNetwork: String = "",
    val loadingStateOffer: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED
) : BaseViewModel.ApplicationViewState {
}
