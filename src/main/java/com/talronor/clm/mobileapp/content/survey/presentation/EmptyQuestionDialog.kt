package com.talronor.clm.mobileapp.content.survey.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talronor.clm.mobileapp.content.R

/**
 * Tells the member that the survey cannot be answered (a question has nothing to choose from, or
 * there are no questions); its one button leads back to the survey list.
 */
class EmptyQuestionDialog : DialogFragment() {

    interface Listener {
        fun backToListSurvey()
    }

    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.labels_survey_empty_question)
            .setPositiveButton(R.string.labels_survey_action_ok) { _, _ ->
                dismiss()
                listener?.backToListSurvey()
            }
            .create()

    companion object {
        fun getInstance(listener: Listener) = EmptyQuestionDialog().apply { this.listener = listener }
    }
}
