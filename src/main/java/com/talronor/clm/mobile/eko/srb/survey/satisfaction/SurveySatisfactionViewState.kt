/*
 * Immutable screen state, defaulting to LOADED with no survey or description. The view model
 * replaces it through copy whenever the survey stream or the CMS start page emits.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

data class SurveySatisfactionViewState(
    override val stateNetwork: String? = null,
    override val stateSync: String? = null,
    override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
    val surveySatisfaction: SurveySatisfaction? = null,
    val satisfactionSurveyStartDescription: String? = null
): BaseViewModel.ApplicationViewState
