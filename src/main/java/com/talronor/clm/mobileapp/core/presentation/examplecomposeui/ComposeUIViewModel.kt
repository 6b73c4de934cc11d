package com.talronor.clm.mobileapp.core.presentation.examplecomposeui

import android.app.Application

/** Counts the taps on the example screen's button. */
class ComposeUIViewModel(app: Application) : ComposeUIContract.ComposeUIViewModel(app) {

    override fun getDefaultViewState() = ComposeUIContract.ComposeUIViewState()

    override fun buttonClicked() {
        setState(state.copy(clicks = state.clicks + 1))
    }
}
