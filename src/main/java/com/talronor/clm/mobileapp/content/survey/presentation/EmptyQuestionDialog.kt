package com.talronor.clm.mobileapp.content.survey.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.content.R
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.injector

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
                listener?.backToListSurvey() ?: injector(requireContext()).instance<Architecture.Router>().previousScreen()
            }
            .create()

    companion object {
        fun getInstance(listener: Listener) = EmptyQuestionDialog().apply { this.listener = listener }
    }
}
