/*
 * Shows the stations as markers on a Google map held in a child SupportMapFragment, and moves the
 * camera whenever the location state changes. Call inject first: it wires up the presenter, the
 * parent stations screen and the permission helper, then asks for the map asynchronously.
 * onMapReady then sets up the map, installs the marker-tap handler, stores the map and asks the
 * presenter to render. render does nothing until the map is stored. It draws the markers on the
 * first render that has stations after each onMapReady, and after that it only chooses a camera
 * target. A marker tap saves the position and zoom with the presenter, so later renders keep the
 * camera on that station.
 */
package com.talronor.clm.mobile.eko.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.permissions.Permissions
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.LocationUtils
import com.talronor.clm.mobileapp.location.map.ClmMapItem
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.ref.WeakReference

/**
 * The Google map tab: a marker per station with coordinates; a tap opens the station
 * panel. The camera follows the same order as the Huawei map.
 */
class EkoLocationMapScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr), LocationContract.LocationMapScreen, OnMapReadyCallback {

    /**
     * MAP_BOUNDS_PADDING is the padding in pixels around the bounds passed to newLatLngBounds,
     * MAP_ANIMATION_DURATION is in milliseconds, and MAP_DEFAULT_ZOOM is used by moveMapTo when it
     * gets no zoom.
     */
    companion object {
        const val MAP_BOUNDS_PADDING = 150
        const val MAP_ANIMATION_DURATION = 500
        const val MAP_DEFAULT_ZOOM = 14f
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_location_map_eko)
    }

    override lateinit var presenter: LocationContract.LocationMapPresenter
    private lateinit var parentView: EkoLocationContract.EkoLocationScreen
    private lateinit var baseFragment: BaseFragment
    private lateinit var permission: Permissions
    /**
     * This is null when the layout has no SupportMapFragment under R.id.map. In that case
     * getMapAsync never runs, googleMap stays null and render returns at once.
     */
    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    /**
     * This is reset by every onMapReady and set after the first marker pass, so each new map
     * instance gets its markers exactly once.
     */
    private var isMarkerRendered = false

    override fun inject(fragment: BaseFragment) {
        presenter = context.injector().with(Pair<LocationContract.LocationMapScreen, Fragment>(this, fragment)).instance()
        // The parent fragment's view must implement EkoLocationScreen. If there is no parent
        // fragment or the view is of another type, this cast throws.
        parentView = fragment.parentFragment?.view as EkoLocationContract.EkoLocationScreen
        baseFragment = fragment
        permission = context.injector().instance()
        mapFragment = fragment.childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        // This leads to onMapReady later, once the map is available.
        mapFragment?.getMapAsync(this)
    }

    /**
     * Either the coarse or the fine location permission is enough to show the user's position.
     */
    private fun granted() = permission.isPermissionGranted(ACCESS_COARSE_LOCATION) || permission.isPermissionGranted(ACCESS_FINE_LOCATION)

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        // A new map starts without markers, so the next render with stations must draw them again.
        isMarkerRendered = false
        // The my-location layer is turned on only when granted() passes, which is why the lint
        // check is suppressed here.
        map.isMyLocationEnabled = granted()
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        // This converts dp to whole pixels for the current screen. For example, at a density of
        // 2.0 the 56dp bottom padding becomes 112 px.
        val dp = { value: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt() }
        map.setPadding(0, dp(20f), 0, dp(56f))
        // Markers without a ClmMapItem tag return false, so the map's default tap behaviour runs.
        // Tagged markers return true, which consumes the tap.
        map.setOnMarkerClickListener { marker ->
            val item = marker.tag as? ClmMapItem ?: return@setOnMarkerClickListener false
            // The position and current zoom are saved before the animation, so the next render
            // takes the lastSelectedPosition branch and stays on this station.
            presenter.setLastSelectedPosition(marker.position, map.cameraPosition.zoom)
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, map.cameraPosition.zoom), MAP_ANIMATION_DURATION, null)
            parentView.showLocationBottomPanel(item.location)
            presenter.getLocationDetails(WeakReference(item))
            true
        }
        googleMap = map
        presenter.renderView()
    }

    override fun render(state: LocationContract.LocationState) {
        // If render is called before the map is ready, it is dropped. onMapReady calls
        // presenter.renderView to catch up.
        val map = googleMap ?: return
        // map.clear removes all markers first. Only stations with coordinates get a marker, and
        // the marker's tag carries the item that the tap handler reads.
        if (state.locationsPojo.isNotEmpty() && !isMarkerRendered) {
            map.clear()
            state.locationsPojo.filter { LocationUtils.isHaveCoordinates(it.address?.latitude, it.address?.longitude) }.forEach { location ->
                val item = ClmMapItem(location)
                map.addMarker(MarkerOptions().position(item.position).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_shape)))?.tag = item
            }
            isMarkerRendered = true
        }
        // The positions are worked out on every render, even when no markers are drawn, so the
        // camera choice always uses the current list.
        val located = state.locationsPojo.filter { LocationUtils.isHaveCoordinates(it.address?.latitude, it.address?.longitude) }.map { ClmMapItem(it).position }
        val gps = state.currentGpsPosition
        // A selected position always wins. Otherwise, with a GPS fix and 10 located stations, the
        // bounds cover the fix plus the first 4 stations in list order. A fix with no located
        // stations frames the fix and the default position. Located stations without a fix are all
        // framed. With neither, the camera jumps to the default position at zoom 7 without
        // animation.
        when {
            state.lastSelectedPosition != null -> moveMapTo(state.lastSelectedPosition!!, state.zoom)
            gps != null && located.isNotEmpty() -> animateTo(map, listOf(gps) + located.take(4))
            gps != null -> animateTo(map, listOf(gps, EkoLocationContract.DEFAULT_MAP_POSITION))
            located.isNotEmpty() -> animateTo(map, located)
            else -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(EkoLocationContract.DEFAULT_MAP_POSITION, 7f))
        }
    }

    /**
     * Every caller passes at least one position. The bounds include each point, and the camera
     * animates to fit them with the padding.
     */
    private fun animateTo(map: GoogleMap, positions: List<LatLng>) {
        val bounds = LatLngBounds.builder().apply { positions.forEach { include(it) } }.build()
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, MAP_BOUNDS_PADDING), MAP_ANIMATION_DURATION, null)
    }

    override fun checkLocalLanguageSetting() {
        baseFragment.changeLanguageIfNeeded(true)
    }

    /**
     * This jumps without animation. A null zoom falls back to 14.
     */
    override fun moveMapTo(location: LatLng, zoom: Float?) {
        googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(location).zoom(zoom ?: MAP_DEFAULT_ZOOM).build()))
    }

    @SuppressLint("MissingPermission")
    override fun showUserLocation() {
        googleMap?.isMyLocationEnabled = true
    }

    override fun clearMap() {
        googleMap?.clear()
    }

    override fun onMapDestroy() {
        // commitAllowingStateLoss lets the removal run even after the fragment's state has been
        // saved, where a plain commit would throw.
        mapFragment?.let { baseFragment.childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }
}
