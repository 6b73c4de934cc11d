/*
 * Gives the survey finish dialog a bottom-sheet look. The theme and layout are eko's, while
 * confirm() and the listener come from SurveyFinishDialog. The caller supplies the listener
 * through getInstance.
 */
package com.talronor.clm.mobile.eko.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.content.survey.presentation.SurveyFinishDialog
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener

/**
 * eko's look of the send confirmation: "Send" hands the answers to the survey's view model,
 * "Cancel" only closes the panel.
 */
class EkoSurveySuccessBotomPanel : SurveyFinishDialog() {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_survey_finish, container, false)
        view.findViewById<View>(R.id.surveyFinishSendButton).setOnDebouncedClickListener { confirm() }
        view.findViewById<View>(R.id.surveyFinishCancelButton).setOnDebouncedClickListener { dismiss() }
        return view
    }

    companion object {
        /**
         * The details presenter passes its view model here as the listener.
         */
        fun getInstance(listener: SurveyFinishDialog.Listener) = EkoSurveySuccessBotomPanel().apply { this.listener = listener }
    }
}
