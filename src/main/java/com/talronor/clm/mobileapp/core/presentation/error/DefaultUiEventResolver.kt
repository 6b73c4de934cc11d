/*
 * Answers true for progress, hide-progress and error events, so the handler logs only the rest. At
 * most one progress dialog is tracked, in progressDialog.
 */
package com.talronor.clm.mobileapp.core.presentation.error

import android.app.AlertDialog
import android.app.Dialog
import android.widget.ProgressBar
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult

/**
 * Shows events over the given view's window: a progress indicator that cannot be cancelled while
 * work runs, and an error's message in a dialog. Other events are left to others.
 */
open class DefaultUiEventResolver(private val view: Architecture.CustomView) : Architecture.UiEventResolver {

    /**
     * Null while no indicator is tracked.
     */
    private var progressDialog: Dialog? = null

    override fun resolve(event: Any): Boolean = when (event) {
        is ProgressResult -> {
            showProgress()
            true
        }
        is HideProgressResult -> {
            hideProgress()
            true
        }
        is ErrorResult -> {
            showError(event.cause)
            true
        }
        else -> false
    }

    private fun showProgress() {
        // A second show while one is visible is ignored, so one dialog remains.
        if (progressDialog?.isShowing == true) return
        progressDialog = Dialog(view.getContext()).apply {
            setContentView(ProgressBar(context))
            // Back or a tap outside cannot close it; only a hide event does.
            setCancelable(false)
            show()
        }
    }

    private fun hideProgress() {
        // Hiding with no dialog does nothing.
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun showError(cause: Throwable) {
        // The message falls back to the exception's class name when it has none; OK only closes
        // the dialog.
        AlertDialog.Builder(view.getContext())
            .setMessage(cause.localizedMessage ?: cause.javaClass.simpleName)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
