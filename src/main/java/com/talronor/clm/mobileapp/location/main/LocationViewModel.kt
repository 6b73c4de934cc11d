/*
 * Holds the stations screen's state, shared by the map and list presenters. On construction it
 * starts the stations refresh and subscribes to partner logos and partner attributes, each writing
 * its part into the state through the base disposables. Selecting a station sets it at once,
 * refreshes it from the server and follows its stored copy, replacing any earlier details
 * subscription. clear disposes the two extra subscriptions before the base clear.
 */
package com.talronor.clm.mobileapp.location.main

import android.app.Application
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.location.map.ClmMapItem
import com.github.salomonbrys.kodein.instance
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference

/**
 * The stations screen's state, shared by its map and list: fetches the stations and the partners'
 * logos and attributes; a program's view model adds the position, filtering and sorting.
 */
abstract class LocationViewModel(val app: Application) : BaseViewModel<LocationContract.LocationState>(app),
    LocationContract.LocationViewModel {

    /**
     * Dependencies come from the application's injector at construction, not from the constructor.
     */
    protected val useCase: LocationContract.LocationUseCase = app.injector().instance()
    private val mapper: CLMMapperPredicateViewToDataBase = app.injector().instance()
    /**
     * Left to subclasses for their own list stream; clear disposes it.
     */
    protected var locationDisposable: Disposable? = null
    /**
     * Holds the single details stream; a new selection replaces it.
     */
    private var detailsDisposable: Disposable? = null

    /**
     * huaweiDevice is read from the platform provider each time the default state is built.
     */
    override fun getDefaultViewState() = LocationContract.LocationState(huaweiDevice = app.injector().instance<PlatformProvider>().isHuawei())

    /**
     * Runs after the injected properties above, so useCase is already set here.
     */
    init {
        useCase.updateLocations().subscribeWith(ViewModelCompletableObserver(this)).addTo(disposables)
        useCase.observePartnerLocation().subscribeWith(ViewModelObserver(this) { state = state.copy(partnerLocations = it) }).addTo(disposables)
        useCase.getPartnerAttributes().subscribeWith(ViewModelObserver(this, false) { state = state.copy(partnerAttributes = it) }).addTo(disposables)
    }

    /** The filters' conditions on stored fields; a range on no field (the distance) is left to the view model. */
    protected fun getPredicate(filters: List<CLMFilterPredicate.FilterDataViewInterface>): Predicate? = mapper.mapperViewToFilter(filters)

    /**
     * True when any active SortDataView is among the filters: an inactive sort alone gives false.
     */
    open fun isSortDistance(filters: List<CLMFilterPredicate.FilterDataViewInterface>) =
        filters.any { it is CLMFilterPredicate.SortDataView && it.isActive }

    override fun getLocationDetails(item: WeakReference<ClmMapItem>) {
        // A cleared weak reference leaves the selection unchanged.
        item.get()?.let { getLocationDetailsHuawei(it.location) }
    }

    /** Refreshes the chosen station from the server; the state follows the stored copy. */
    override fun getLocationDetailsHuawei(location: Location) {
        // Set first, so the observer below accepts stored updates only for this station.
        state = state.copy(selectedLocation = location)
        useCase.updateLocation(location.id).subscribeWith(ViewModelCompletableObserver(this)).addTo(disposables)
        // Disposing the earlier stream keeps a previous station's updates from overwriting the new
        // selection.
        detailsDisposable?.dispose()
        // Empty emissions and emissions with another id are ignored.
        detailsDisposable = useCase.observeLocation(location.id).subscribeWith(ViewModelObserver(this) { stored ->
            stored.value?.takeIf { it.id == state.selectedLocation?.id }?.let { state = state.copy(selectedLocation = it) }
        })
    }

    override fun clear() {
        // These two are held outside disposables, so the base clear would not dispose them.
        locationDisposable?.dispose()
        detailsDisposable?.dispose()
        super.clear()
    }
}
