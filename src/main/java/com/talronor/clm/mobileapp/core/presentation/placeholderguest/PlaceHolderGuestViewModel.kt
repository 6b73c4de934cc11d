/*
 * Holds one fixed view state, the one passed in, as both the default state and the state set at
 * construction.
 */
package com.talronor.clm.mobileapp.core.presentation.placeholderguest

import android.app.Application

/** Shows the placeholder it was opened with. */
class PlaceHolderGuestViewModel(
    app: Application,
    private val viewState: PlaceHolderGuestContract.PlaceHolderGuestViewState
) : PlaceHolderGuestContract.PlaceHolderGuestViewModel(app) {

    init {
        setState(viewState)
    }

    override fun getDefaultViewState() = viewState
}
