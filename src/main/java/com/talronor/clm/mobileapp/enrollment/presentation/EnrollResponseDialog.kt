/*
 * Builds an error dialog in code. getInstance stores the title, the message and the two optional
 * actions in fields. getLayout later reads those fields to add both labels, plus a button only for
 * each action that is set.
 */
package com.talronor.clm.mobileapp.enrollment.presentation

import android.view.View
import android.widget.LinearLayout
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.dialog.CLMDialog
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel

/**
 * The answer of an enrollment step that went wrong: a title, a message and up to two buttons, each
 * closing the dialog and then running its action (none: the button is not shown).
 */
class EnrollResponseDialog : CLMDialog() {

    private var title = ""
    private var message = ""
    private var leftButtonAction: (() -> Unit)? = null
    private var rightButtonAction: (() -> Unit)? = null

    companion object {
        fun getInstance(title: String, message: String, leftButtonAction: (() -> Unit)?, rightButtonAction: (() -> Unit)?) =
            EnrollResponseDialog().apply {
                this.title = title
                this.message = message
                this.leftButtonAction = leftButtonAction
                this.rightButtonAction = rightButtonAction
            }
    }

    override fun getLayout(): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        addView(CLMLabel(context).apply { id = R.id.title; text = title })
        addView(CLMLabel(context).apply { id = R.id.message; text = message })
        // The left button carries the retry label and the right one the close label; with neither
        // action, the dialog shows only its two labels.
        leftButtonAction?.let { action -> addView(button(R.id.leftButton, R.string.labels_enroll_error_dialog_retry, action)) }
        rightButtonAction?.let { action -> addView(button(R.id.rightButton, R.string.labels_enroll_error_dialog_close, action)) }
    }

    private fun button(viewId: Int, text: Int, action: () -> Unit) = CLMButton(requireContext()).apply {
        id = viewId
        setText(text)
        // The dialog is dismissed before the action runs, so each button closes it whatever its
        // action does.
        setOnClickListener { dismiss(); action() }
    }
}
