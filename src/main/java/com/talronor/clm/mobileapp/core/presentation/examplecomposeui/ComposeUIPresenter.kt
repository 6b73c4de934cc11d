/*
 * Subscribes to taps once, at construction, and renders every state the view model publishes.
 */
package com.talronor.clm.mobileapp.core.presentation.examplecomposeui

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import io.reactivex.rxkotlin.addTo

/** Hands the example screen's taps to its view model and renders each state. */
class ComposeUIPresenter(
    private val view: ComposeUIContract.ComposeUIView,
    viewModel: ComposeUIContract.ComposeUIViewModel,
    private val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<ComposeUIContract.ComposeUIViewState, ComposeUIContract.ComposeUIViewModel>(viewModel, uiEventHandler),
    ComposeUIContract.ComposeUIPresenter {

    init {
        // Each tap calls buttonClicked, which adds one to clicks; after three taps the view
        // renders clicks = 3.
        view.buttonClicks().subscribe { viewModel.buttonClicked() }.addTo(disposables)
    }

    override fun onViewStateChanged(state: ComposeUIContract.ComposeUIViewState) {
        view.render(state)
    }
}
