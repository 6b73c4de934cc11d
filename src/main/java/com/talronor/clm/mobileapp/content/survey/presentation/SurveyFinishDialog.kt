package com.talronor.clm.mobileapp.content.survey.presentation

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The confirmation shown before a survey is sent; confirming dismisses it and asks the
 * [Listener] (the survey's view model) to send the answers. Each program gives it its own look.
 */
abstract class SurveyFinishDialog : BottomSheetDialogFragment() {

    interface Listener {
        fun sendSurvey()
    }

    protected var listener: Listener? = null

    protected fun confirm() {
        dismiss()
        listener?.sendSurvey()
    }
}
