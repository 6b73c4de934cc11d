/*
 * Subscribes to the view's three click streams once, at construction, and keeps the subscriptions
 * in the inherited disposables.
 */
package com.talronor.clm.mobileapp.core.presentation.dialog

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import io.reactivex.rxkotlin.addTo

/** Renders the status; each button, and closing, runs the action of the status shown. */
class StatusDialogPresenter(
    private val view: StatusDialogContract.StatusDialogView,
    viewModel: StatusDialogContract.StatusDialogViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<StatusDialogContract.StatusDialogViewState, StatusDialogContract.StatusDialogViewModel>(
    viewModel,
    uiEventHandler
), StatusDialogContract.StatusDialogPresenter {

    init {
        // Each tap reads viewModel.state anew, so the action run belongs to the state current at
        // the tap, not at construction.
        view.positiveButtonClicks().subscribe { viewModel.state.positiveButtonAction() }.addTo(disposables)
        view.negativeButtonClicks().subscribe { viewModel.state.negativeButtonAction() }.addTo(disposables)
        view.closeClicks().subscribe { viewModel.state.closeAction() }.addTo(disposables)
    }

    /**
     * Every new state is drawn in full.
     */
    override fun onViewStateChanged(state: StatusDialogContract.StatusDialogViewState) {
        view.render(state)
    }
}
