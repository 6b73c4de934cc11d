/*
 * Wires the guest placeholder's two buttons to navigation and hands each new view state to the
 * view for rendering.
 */
package com.talronor.clm.mobileapp.core.presentation.placeholderguest

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import io.reactivex.rxkotlin.addTo

/** Renders the placeholder; its login and register buttons open those screens. */
class PlaceHolderGuestPresenter(
    private val view: PlaceHolderGuestContract.PlaceHolderGuestView,
    viewModel: PlaceHolderGuestContract.PlaceHolderGuestViewModel,
    private val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<PlaceHolderGuestContract.PlaceHolderGuestViewState, PlaceHolderGuestContract.PlaceHolderGuestViewModel>(
    viewModel,
    uiEventHandler
), PlaceHolderGuestContract.PlaceHolderGuestPresenter {

    /**
     * The subscriptions are made once, at construction, so the view's click streams must already
     * be usable here. Both are added to disposables.
     */
    init {
        view.loginClicks().subscribe { router.routeToLoginScreen() }.addTo(disposables)
        view.registerClicks().subscribe { router.routeToRegisterScreen() }.addTo(disposables)
    }

    override fun onViewStateChanged(state: PlaceHolderGuestContract.PlaceHolderGuestViewState) {
        view.render(state)
    }
}
