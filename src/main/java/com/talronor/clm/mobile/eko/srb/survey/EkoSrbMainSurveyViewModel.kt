/*
 * Provides the survey screen's view model, whose initial view state has every field at its default
 * value.
 */
package com.talronor.clm.mobile.eko.srb.survey

import android.app.Application
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

class EkoSrbMainSurveyViewModel(val app: Application) :
    BaseViewModel<EkoSrbMainSurveyViewState>(app) {
    override fun getDefaultViewState(): EkoSrbMainSurveyViewState {
        return EkoSrbMainSurveyViewState()
    }
}
