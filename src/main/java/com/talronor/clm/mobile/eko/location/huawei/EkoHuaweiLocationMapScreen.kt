/*
 * Shows a Huawei map inside a CoordinatorLayout, draws a pin for each location and moves the
 * camera according to the presenter's LocationState. inject must run first. It resolves the
 * presenter through Kodein, finds the parent screen and the map fragment, and requests the map
 * asynchronously. onMapReady then configures the map and asks the presenter to render. render adds
 * clustered markers once per data set, guarded by isMarkerRendered, then picks a camera target.
 * Tapping a marker sends the selection back to the presenter and opens the parent's bottom panel,
 * and clearMap resets the guard so the next render redraws the pins.
 */
package com.talronor.clm.mobile.eko.location.huawei

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.location.EkoLocationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.permissions.Permissions
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.LocationUtils
import com.talronor.clm.mobileapp.location.data.model.Location
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng

import io.reactivex.disposables.CompositeDisposable

class EkoHuaweiLocationMapScreen : CoordinatorLayout, LocationContract.LocationMapScreen, OnMapReadyCallback {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    companion object {
        // Padding in pixels around the bounds passed to newLatLngBounds, so edge pins stay clear
        // of the screen border.
        const val MAP_BOUNDS_PADDING = 150
        // Camera animation length in milliseconds, shared by bounds fitting and single-point
        // moves.
        const val MAP_ANIMATION_DURATION = 500
        const val MAP_DEFAULT_ZOOM =  14f
        // Navigation entry tied to this screen's layout resource.
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_huawei_location_map_eko)
    }

    override lateinit var presenter: LocationContract.LocationMapPresenter

    private val disposable = CompositeDisposable()

    private lateinit var parentView: EkoLocationContract.EkoLocationScreen
    lateinit var mapFragment: SupportMapFragment
    private lateinit var baseFragment: BaseFragment
    lateinit var permission: Permissions
    /**
     * Permission snapshot taken in inject; showUserLocation later sets it to true so later renders
     * keep the my-location layer on.
     */
    private var locationPermissionGranted: Boolean = false
    /**
     * Stays null until onMapReady, so map calls made earlier through the ?. operator do nothing.
     */
    private var huaweiMap: HuaweiMap? = null

    /**
     * Set once markers are drawn so repeated renders do not redraw pins; reset by setupMap and
     * clearMap.
     */
    private var isMarkerRendered: Boolean = false

    /**
     * The presenter is bound with this view and the fragment as the Kodein argument pair, and it
     * is assigned before getMapAsync so onMapReady can call it.
     */
    override fun inject(fragment: BaseFragment) {
        presenter = (context.injector() as KodeinAwareBase)
            .with(Pair<LocationContract.LocationMapScreen, Fragment>(this, fragment))
            .instance()
        // The parent fragment's root view must implement EkoLocationScreen, otherwise this cast
        // throws.
        parentView = fragment.parentFragment?.view as EkoLocationContract.EkoLocationScreen
        mapFragment = fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        permission = (context.injector() as KodeinAwareBase).kodein.instance()
        locationPermissionGranted = permission.isPermissionGranted(ACCESS_COARSE_LOCATION) || permission.isPermissionGranted(ACCESS_FINE_LOCATION)
        baseFragment = fragment
    }

    override fun onDetachedFromWindow() {
        disposable.clear()
        super.onDetachedFromWindow()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: HuaweiMap) {
        huaweiMap = setupMap(map)
        presenter.renderView()
    }

    private fun setupMap(huaweiMap: HuaweiMap): HuaweiMap {
        // A fresh map instance has no pins, so the guard is reset to let the next render draw
        // them.
        isMarkerRendered = false

        // Permission is checked again here because it may have changed since inject.
        huaweiMap.isMyLocationEnabled = permission.isPermissionGranted(ACCESS_COARSE_LOCATION) || permission.isPermissionGranted(ACCESS_FINE_LOCATION)
        huaweiMap.uiSettings?.isZoomControlsEnabled = false
        huaweiMap.uiSettings?.isMyLocationButtonEnabled = true
        huaweiMap.uiSettings?.isMapToolbarEnabled = false
        huaweiMap.uiSettings?.isRotateGesturesEnabled = false
        // The top and bottom padding are given in dp and converted to pixels, for example 20dp and
        // 56dp become 60px and 168px at density 3, which keeps the controls and camera centre
        // clear of overlapping UI.
        huaweiMap.setPadding(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            ).toInt(),
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56f,
                resources.displayMetrics
            ).toInt()
        )

        // Only markers tagged with a Location are handled. Returning true marks the click as
        // consumed, and false lets the map apply its default handling.
        huaweiMap.setOnMarkerClickListener {
            val lastSelectedPosition = LatLng(it.position.latitude, it.position.longitude)
            val position = it.tag as Location?
            position?.let {location ->
                presenter.setLastSelectedPosition(lastSelectedPosition, huaweiMap.cameraPosition?.zoom)
                moveMapWithAnimationTo(lastSelectedPosition, huaweiMap.cameraPosition?.zoom, huaweiMap = huaweiMap)
                parentView.showLocationBottomPanel(location)
                presenter.getLocationDetailsHuawei(location)
                return@setOnMarkerClickListener true
            }
            return@setOnMarkerClickListener false
        }
        return huaweiMap
    }

    /**
     * Cases are tried in priority order: the last selected marker, then GPS plus locations, then
     * GPS only, then locations only, and finally the default position at zoom 7.
     */
    private fun setupPosition(huaweiMap: HuaweiMap?, state: LocationContract.LocationState) {
        huaweiMap?.let {
            when {
                state.lastSelectedPosition != null -> moveMapWithAnimationTo(state.lastSelectedPosition!!, state.zoom, huaweiMap)
                state.currentGpsPosition != null && state.locationsPojo.isNotEmpty() -> {
                    // The GPS point is joined by at most four locations that have coordinates.
                    // With ten locations, two of them lacking coordinates, the bounds cover the
                    // GPS point plus the first four valid ones, five points in all.
                    val listOfPositions = mutableListOf<LatLng>(state.currentGpsPosition!!)
                    listOfPositions.addAll(
                        state.locationsPojo
                            .filter { position ->
                                LocationUtils.isHaveCoordinates(position.address?.latitude, position.address?.longitude)
                            }
                            .take(4)
                            .map { position ->
                                LatLng(position.address?.latitude!!.toDouble(), position.address?.longitude!!.toDouble())
                            }
                    )
                    animateCameraToPositions(huaweiMap, listOfPositions)
                }
                state.currentGpsPosition != null -> {
                    val positions = arrayListOf<LatLng>(state.currentGpsPosition!!)
                    // Without locations, the bounds span the user's GPS point and the default map
                    // position.
                    positions.add(EkoLocationContract.DEFAULT_MAP_POSITION)
                    animateCameraToPositions(huaweiMap, positions)
                }
                // If no location has coordinates, the list is empty and animateCameraToPositions
                // leaves the camera unchanged.
                state.locationsPojo.isNotEmpty() -> {
                    animateCameraToPositions(huaweiMap,
                            state.locationsPojo
                                .filter { location ->
                                    LocationUtils.isHaveCoordinates(location.address?.latitude, location.address?.longitude)
                                }
                                .map { location ->
                                    LatLng(location.address?.latitude!!.toDouble(), location.address?.longitude!!.toDouble())
                                }
                    )
                }
                else -> huaweiMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        HuaweiLatLng(
                            EkoLocationContract.DEFAULT_MAP_POSITION.latitude,
                            EkoLocationContract.DEFAULT_MAP_POSITION.longitude
                        ), 7f
                    )
                )
            }
        }
    }

    private fun animateCameraToPositions(huaweiMap: HuaweiMap, positions: List<LatLng>) {
        // An empty list returns early, so no bounds are built and the camera does not move.
        if (positions.isEmpty()) return
        val latLngBoundsBuilder = LatLngBounds.builder()
        positions.forEach { position ->
            latLngBoundsBuilder.include(
                HuaweiLatLng(position.latitude, position.longitude)
            )
        }
        huaweiMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                latLngBoundsBuilder.build(),
                MAP_BOUNDS_PADDING
            ), MAP_ANIMATION_DURATION, null
        )
    }

    /**
     * A null zoom falls back to MAP_DEFAULT_ZOOM, 14.
     */
    private fun moveMapWithAnimationTo(location: LatLng, zoom: Float?, huaweiMap: HuaweiMap?) {
        val position = HuaweiLatLng(location.latitude, location.longitude)
        val cameraPositionBuilder = CameraPosition.Builder()
        cameraPositionBuilder.zoom(zoom ?: MAP_DEFAULT_ZOOM)
        cameraPositionBuilder.target(position)
        huaweiMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()), MAP_ANIMATION_DURATION, null)
    }

    /**
     * Markers are drawn before the camera moves, and the my-location layer is turned on only when
     * permission was recorded as granted.
     */
    override fun render(state: LocationContract.LocationState) {
        if (state.locationsPojo.isNotEmpty()) {
            addItems(state, huaweiMap)
        }
        if(locationPermissionGranted){
            huaweiMap?.isMyLocationEnabled = true
        }
        setupPosition(huaweiMap, state)
    }

    private fun addItems(state: LocationContract.LocationState?, huaweiMap: HuaweiMap?) {
        state?.let {
            // Nothing is drawn until the map is ready or while pins are already shown. clear
            // removes old markers before each redraw so they are not duplicated.
            if (huaweiMap != null && !isMarkerRendered) {
                huaweiMap?.clear()
                for (location in state.locationsPojo) {
                    // Locations without an address, or without usable coordinates, are skipped by
                    // continue.
                    if (location.address != null) {
                        val position =
                            if (LocationUtils.isHaveCoordinates(
                                    location.address?.latitude ?: "",
                                    location.address?.longitude ?: ""
                                )
                            ) {
                                HuaweiLatLng(
                                    location.address!!.latitude!!.toDouble(),
                                    location.address!!.longitude!!.toDouble()
                                )
                            } else {
                                continue
                            }

                        val marker = huaweiMap?.addMarker(
                            MarkerOptions().position(position)
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.pin_shape
                                    )
                                )
                                .clusterable(true)
                        )

                        // The tag carries the Location that the marker click listener reads back.
                        marker?.tag = location
                    }
                }

                // Clustering is switched on after all markers marked clusterable have been added.
                huaweiMap?.setMarkersClustering(true)
                presenter.lastOrMyPosition()
                // The guard becomes true only when there were locations to draw, so an empty list
                // lets a later render try again.
                isMarkerRendered = if (state.locationsPojo.isNotEmpty() && huaweiMap != null) {
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun checkLocalLanguageSetting() {
        baseFragment.changeLanguageIfNeeded(true)
    }

    /**
     * Jumps the camera instantly, unlike moveMapWithAnimationTo, and uses the same zoom fallback.
     */
    override fun moveMapTo(location: LatLng, zoom: Float?) {
        val position = HuaweiLatLng(location.latitude, location.longitude)
        val cameraPositionBuilder = CameraPosition.Builder()
        cameraPositionBuilder.zoom(zoom ?: MAP_DEFAULT_ZOOM)
        cameraPositionBuilder.target(position)
        huaweiMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()))
    }

    override fun showUserLocation() {
        locationPermissionGranted = true
        huaweiMap?.isMyLocationEnabled = true
    }

    /**
     * Resetting the guard lets the next render draw the markers again.
     */
    override fun clearMap() {
        huaweiMap?.clear()
        isMarkerRendered = false
    }

    /**
     * Turns off the my-location layer and the map click listener, then removes the map fragment.
     * commitAllowingStateLoss lets the removal go ahead even after the fragment state has been
     * saved.
     */
    override fun onMapDestroy() {
        huaweiMap?.let { googleMap ->
            googleMap.isMyLocationEnabled = false
            googleMap.setOnMapClickListener(null)
        }
        mapFragment.let {
            baseFragment.childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }
}
