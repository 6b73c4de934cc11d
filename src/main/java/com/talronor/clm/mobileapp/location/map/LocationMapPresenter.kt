/*
 * Presenter for a location map screen: it follows the screen's lifecycle, forwards map actions to
 * the view model and decides how each new state reaches the view. On resume, if either location
 * permission is held, it asks the view model for the current position through a platform-specific
 * call and shows the user marker. States come back through onViewStateChanged, which on Huawei
 * devices may recentre the map instead of rendering. setLastSelectedPosition, lastOrMyPosition and
 * onViewStateChanged all read or change the view model's state object directly.
 */
package com.talronor.clm.mobileapp.location.map

import android.Manifest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.permissions.Permissions
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import com.github.salomonbrys.kodein.instance
import com.google.android.gms.maps.model.LatLng
import java.lang.ref.WeakReference

open class LocationMapPresenter : BasePresenter<LocationContract.LocationState, LocationContract.LocationViewModel>,
    LocationContract.LocationMapPresenter {

    val view: LocationContract.LocationMapScreen
    val router: Architecture.Router
    var permission: Permissions

    constructor(
        view: LocationContract.LocationMapScreen,
        viewModel: LocationContract.LocationViewModel,
        router: Architecture.Router,
        uiEventHandler: Architecture.UiEventHandler
    ) : super(viewModel, uiEventHandler) {
        this.view = view
        this.router = router
        // Permissions comes from the injector bound to the view's context, so the view must
        // already have a context when the presenter is built.
        permission = injector(view.getContext()).instance()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        view.checkLocalLanguageSetting()
        // Either coarse or fine permission is enough; with neither, no location is requested and
        // the user position is not shown.
        if (permission.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            permission.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            if (injector(view.getContext()).instance<PlatformProvider>().isHuawei()) {
                viewModel.getHuaweiCurrentLocation(false)
                view.showUserLocation()
            } else {
                viewModel.getCurrentLocation(false)
                view.showUserLocation()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        view.onMapDestroy()
        view.clearMap()
    }

    override fun getLocationDetails(it: WeakReference<ClmMapItem>) {
        viewModel.getLocationDetails(it)
    }

    override fun getLocationDetailsHuawei(location: Location) {
        viewModel.getLocationDetailsHuawei(location)
    }

    /**
     * Saved so that lastOrMyPosition can later return the camera here; either value may be null.
     */
    override fun setLastSelectedPosition(position: LatLng?, zoom: Float?) {
        viewModel.getState().lastSelectedPosition = position
        viewModel.getState().zoom = zoom
    }

    /**
     * A saved position takes precedence: the map moves there with the saved zoom, and the location
     * call passes true only when nothing was saved.
     */
    override fun lastOrMyPosition() {
        if (viewModel.getState().lastSelectedPosition != null) {
            viewModel.getHuaweiCurrentLocation(false)
            view.moveMapTo(viewModel.getState().lastSelectedPosition!!, viewModel.getState().zoom)
        } else {
            viewModel.getHuaweiCurrentLocation(true)
        }
    }

    override fun renderView() {
        view.render(viewModel.getState())
    }

    override fun onViewStateChanged(state: LocationContract.LocationState) {
        if (state.huaweiDevice) {
            // For that state the map is moved and not rendered. Clearing the flag afterwards stops
            // later states with the same GPS position from moving the map again.
            if (state.navigateToCurrentLocation && state.currentGpsPosition != null) {
                view.moveMapTo(state.currentGpsPosition!!, null)
                viewModel.getState().navigateToCurrentLocation = false
            } else {
                view.render(state)
            }
        } else {
            view.render(state)
        }
    }
}
