/*
 * Presenter for the stations list, built by the module's factory from the screen and the
 * fragment's view model, which it shares with the map. Every state change is passed whole to the
 * screen's render, and a tap routes to the details screen.
 */
package com.talronor.clm.mobileapp.location.list

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location

/** The stations list: renders the shared state; a tapped station opens its details. */
class LocationListPresenter(
    val view: LocationContract.LocationListScreen,
    viewModel: LocationContract.LocationViewModel,
    val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<LocationContract.LocationState, LocationContract.LocationViewModel>(viewModel, uiEventHandler),
    LocationContract.LocationListPresenter {

    override fun onViewStateChanged(state: LocationContract.LocationState) = view.render(state)

    override fun locationClicked(location: Location) {
        // Only the station's id goes into the route, not the Location object.
        router.nextScreen(LocationContract.LocationRoute.LocationDetailsRoute(location.id))
    }
}
