/*
 * Both the starting state and the default state are the status it was opened with.
 */
package com.talronor.clm.mobileapp.core.presentation.dialog

import android.app.Application

/** Shows the status it was opened with. */
class StatusDialogViewModel(
    app: Application,
    private val viewState: StatusDialogContract.StatusDialogViewState
) : StatusDialogContract.StatusDialogViewModel(app) {

    override fun getDefaultViewState() = viewState

    init {
        state = viewState
    }
}
