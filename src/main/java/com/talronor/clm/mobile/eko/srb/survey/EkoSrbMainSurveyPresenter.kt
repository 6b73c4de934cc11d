/*
 * Connects the Eko SRB main survey view model to its screen by passing every view-state change
 * straight to view.render.
 */
package com.talronor.clm.mobile.eko.srb.survey

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter

class EkoSrbMainSurveyPresenter(
    val view: EkoSrbMainSurveyScreen,
    val router: Architecture.Router,
    viewModel: EkoSrbMainSurveyViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoSrbMainSurveyViewState, EkoSrbMainSurveyViewModel>(viewModel, uiEventHandler) {

    override fun onViewStateChanged(state: EkoSrbMainSurveyViewState) = view.render(state)
}
