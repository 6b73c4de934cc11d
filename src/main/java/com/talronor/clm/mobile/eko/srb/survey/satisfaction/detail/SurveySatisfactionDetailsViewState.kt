/*
 * Holds the state for the satisfaction survey details screen. It carries the loaded survey, the
 * answers object being filled in, a finish flag, an empty-dialog flag and an optional end
 * description.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

data class SurveySatisfactionDetailsViewState(
    val survey: SurveySatisfaction? = null,
    var surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData = EkoSrbDedicatedContract.SatisfactionSurveyAnswersData(),
    var isFinishSurvey: Boolean = false,
    var isShowDialogEmpty: Boolean = false,
    val satisfactionSurveyEndDescription: String? = null,
    override val stateNetwork: String? = null,
    override val stateSync: String? = null
) : BaseViewModel.ApplicationViewState
