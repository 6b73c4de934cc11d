package com.talronor.clm.mobileapp.core.presentation

import androidx.fragment.app.DialogFragment

/**
 * A dialog showing a CMS consent text (terms, GDPR, marketing) of the given type; the listener
 * hears when the member scrolled it to the end.
 */
abstract class CMSProfilingDialog : DialogFragment() {

    companion object {
        const val TYPE_TAC = "TYPE_TAC"
        const val TYPE_GDPR_PROFILING = "TYPE_GDPR_PROFILING"
        const val TYPE_MARKETING_COMMUNICATIONS = "TYPE_MARKETING_COMMUNICATIONS"

        /** Kodein tags: the Completable that fetches the consent pages, the Observable of their (title, content) pairs. */
        const val UPDATE_PROFILING_TAG = "UPDATE_PROFILING_TAG"
        const val GET_PROFILING_TAG = "GET_PROFILING_TAG"
    }

    interface ProfilingDialogListener {
        fun webViewScrolledDown(type: String?)

        fun revertLocalLanguage()

        fun sendAllPermission(isChecked: Boolean) {}
    }
}
