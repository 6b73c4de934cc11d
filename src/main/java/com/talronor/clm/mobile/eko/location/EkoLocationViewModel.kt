/*
 * Specializes the location list view model. On creation it requests the last known device position
 * into state and treats distance sorting as always on. refreshObserverAndFetchLocation loads
 * locations for the current filters. setLocationsPojo then attaches distances from
 * state.currentGpsPosition, applies the distance range filter and sorts on a background thread.
 */
package com.talronor.clm.mobile.eko.location

import android.app.Application
import android.location.Location
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.pojo.LocationPojo
import com.talronor.clm.mobileapp.location.main.LocationViewModel
import com.github.salomonbrys.kodein.instance
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class EkoLocationViewModel(app: Application): LocationViewModel(app) {

    private val locationUseCase: LocationContract.LocationUseCase = app.injector().instance()

    private var distanceDisposable: Disposable? = null

    /**
     * This override does nothing, so no location request follows from a permission change here.
     */
    override fun setPermissionLocationGranted(value: Boolean) {
        //nothing
    }

    init {

        // Picks one of the two last-location lookups from a device flag in state.
        // navigateToCurrent is false, so the initial fix is only stored and no navigation to it is
        // requested.
        if (state.huaweiDevice) {
            getHuaweiCurrentLocation((false))
        } else {
            getCurrentLocation((false))
        }

    }

    /**
     * On success, stores the fix together with the caller's navigation flag. On any error, clears
     * both the position and the flag; with no position, setLocationsPojo skips distance work.
     */
    override fun getHuaweiCurrentLocation(navigateToCurrent: Boolean) {
        locationUseCase.getLastLocationHuawei(app)
            .subscribeWith(object : DisposableSingleObserver<Location>() {
                override fun onSuccess(t: Location) {
                    state = state.copy(currentGpsPosition = LatLng(t.latitude, t.longitude), navigateToCurrentLocation = navigateToCurrent)
                }

                override fun onError(e: Throwable) {
                    state = state.copy(currentGpsPosition = null, navigateToCurrentLocation = false)
                }

            })
            .addTo(disposables)
    }

    /**
     * Same handling as the lookup above, but the fix comes from getLastLocation.
     */
    override fun getCurrentLocation(navigateToCurrent: Boolean) {
        locationUseCase.getLastLocation()
            .subscribeWith(object : DisposableSingleObserver<Location>() {
                override fun onSuccess(t: Location) {
                    state = state.copy(currentGpsPosition = LatLng(t.latitude, t.longitude) , navigateToCurrentLocation = navigateToCurrent)
                }

                override fun onError(e: Throwable) {
                    state = state.copy(currentGpsPosition = null, navigateToCurrentLocation = false)
                }

            })
            .addTo(disposables)
    }

    /**
     * Always true, so every reload sets state.isSortDistance and setLocationsPojo sorts by
     * ascending distance whenever a position is known.
     */
    override fun isSortDistance(filters: List<CLMFilterPredicate.FilterDataViewInterface>) = true

    override fun refreshObserverAndFetchLocation(filters: List<CLMFilterPredicate.FilterDataViewInterface>, isObservable: Boolean) {
        // Counts active filters other than sort options. For example, three active filters of
        // which one is a SortDataView give amount 2.
        var amount = 0
        filters.forEach {
            if (it.isActive) {
                if (it !is CLMFilterPredicate.SortDataView) {
                    amount += 1
                }
            }
        }
        val isSortDistance = isSortDistance(filters)


        // The distance range filter is found by its packagePredicate. It is null when absent or
        // when it is not a RangeFilterDataView.
        val distanceFilter = filters.firstOrNull {
            it.packagePredicate == EkoLocationContract.LOCATION_DISTANCE_RANGE_FILTER
        } as? CLMFilterPredicate.RangeFilterDataView<*>

        val predicate = getPredicate(filters)


        if (isObservable) {
            // The previous subscription is disposed first, so only one location stream writes to
            // state. Each emission replaces the locations and recomputes the pojos.
            locationDisposable?.dispose()
            locationDisposable = useCase.getLocationObservableList(predicate)
                .subscribeWith(ViewModelObserver(this) { locations ->
                    state = state.copy(locations = locations, amount = amount, isSortDistance = isSortDistance)
                    setLocationsPojo(distanceFilter)
                })
        } else {
            val locations = useCase.getLocationList(predicate)
            state = state.copy(locations = locations, amount = amount, isSortDistance = isSortDistance)
            setLocationsPojo(distanceFilter)
        }

    }

    private fun setLocationsPojo(distanceFilter: CLMFilterPredicate.RangeFilterDataView<*>?) {

        var isActiveDistanceFilter = false
        var filterStartNumberValue: Double? = null
        var filterEndNumberValue: Double? = null

        // The range counts as active only if it narrows the full span. For a maximum of 50, start
        // 0 with end 50 leaves it inactive, while end 20 or start 5 activates it. With no end,
        // only a positive start activates it.
        if (distanceFilter != null && distanceFilter.startNumberValue is Double) {
            isActiveDistanceFilter = distanceFilter.endNumberValue?.let { endNumberValue ->
                if ((endNumberValue as Double) < (distanceFilter.maxNumberValue as Double)) {
                    true
                } else
                    (distanceFilter.startNumberValue as Double) > 0.0

            } ?: run { (distanceFilter.startNumberValue as Double) > 0.0 }

            filterStartNumberValue = distanceFilter.startNumberValue as? Double
            filterEndNumberValue = distanceFilter.endNumberValue as? Double

        }

        var filtered: List<LocationPojo> = state.locations.map { LocationPojo(it) }
        // Cancels a still running distance job so that its older result cannot overwrite the pojos
        // built from the new locations.
        distanceDisposable?.dispose()
        if (state.currentGpsPosition == null) {
            // without a known position no distances are calculated
            state = state.copy(locationsPojo = filtered)
        } else {
            // Distance calculation, range filtering and sorting run on the io scheduler, and the
            // result is written to state on the main thread.
            distanceDisposable = Single
                .create<List<LocationPojo>> { s ->

                    filtered.forEach {
                        it.setDistance(state.currentGpsPosition!!)
                    }

                    if (isActiveDistanceFilter && filterStartNumberValue != null && filterEndNumberValue != null) {
                        // The range is inclusive: with start 1.0 and end 5.0, a distance of
                        // exactly 5.0 is kept. Filtering needs both bounds to be present.
                        filtered = filtered.filter {
                            it.distance.toDouble() in (filterStartNumberValue!!..filterEndNumberValue!!)
                        }
                    }

                    if (state.isSortDistance) {
                        filtered = filtered.sortedBy {
                            it.distance
                        }
                    }

                    s.onSuccess(filtered)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ViewModelSingleObserver(this) {
                    state = state.copy(locationsPojo = it)
                })
                .addTo(disposables)
        }


    }
}
