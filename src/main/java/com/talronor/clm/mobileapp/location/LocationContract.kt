package com.talronor.clm.mobileapp.location

import android.app.Application
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.location.data.model.pojo.LocationPojo
import com.talronor.clm.mobileapp.location.map.ClmMapItem
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable
import java.lang.ref.WeakReference

/** The stations (locations): fetched from the server and kept in local storage; map, list and details. */
interface LocationContract {

    interface LocationUseCase : Architecture.UseCase {
        /** Fetches the location and stores it in place of the stored copy. */
        fun updateLocation(locationId: Long): Completable

        fun observeLocation(locationId: Long): Observable<ClmOptional<Location>>

        /** Fetches every location and keeps exactly those in local storage. */
        fun updateLocations(): Completable

        /** The stored locations the predicate keeps, fetched first. */
        fun getLocationObservableList(predicate: Predicate? = null): Observable<List<Location>>

        /** The stored locations the predicate keeps, as they are now. */
        fun getLocationList(predicate: Predicate?): List<Location>

        /** The stored locations the predicate keeps, without fetching. */
        fun observeLocationList(predicate: Predicate?): Observable<List<Location>>

        fun observePartnerLocation(): Observable<List<PartnerLocation>>

        /** The attributes partners give their stations (fuel types, services). */
        fun getPartnerAttributes(): Observable<List<AttributeHeader>>

        /** The app's language code (the LANGUAGE_CODE preference). */
        fun getLanguageCode(): Observable<ClmOptional<ClmOptional<String>>>

        /** The device's last known position. */
        fun getLastLocation(): Single<android.location.Location>

        fun getLastLocationHuawei(app: Application): Single<android.location.Location>
    }

    data class PartnerLocation(val partnerCode: String, val imageCode: String)

    /** The location screen's pages: each a fragment and its title. */
    class LocationTabs(val tabs: List<Pair<Fragment, Int>>)

    sealed class LocationRoute : Serializable {
        class NavigateRoute(val id: Long) : LocationRoute()
        class LocationDetailsRoute(val id: Long) : LocationRoute()
    }

    data class LocationState(
        val locations: List<Location> = listOf(),
        val locationsPojo: List<LocationPojo> = listOf(),
        val partnerLocations: List<PartnerLocation> = listOf(),
        val partnerAttributes: List<AttributeHeader> = listOf(),
        val currentGpsPosition: LatLng? = null,
        var navigateToCurrentLocation: Boolean = false,
        var lastSelectedPosition: LatLng? = null,
        var zoom: Float? = null,
        val huaweiDevice: Boolean = false,
        val amount: Int = 0,
        val isSortDistance: Boolean = false,
        val selectedLocation: Location? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface LocationViewModel : Architecture.ViewModel<LocationState> {
        fun getState(): LocationState
        fun getCurrentLocation(navigateToCurrent: Boolean)
        fun getHuaweiCurrentLocation(navigateToCurrent: Boolean)
        fun setPermissionLocationGranted(value: Boolean)
        fun refreshObserverAndFetchLocation(filters: List<CLMFilterPredicate.FilterDataViewInterface>, isObservable: Boolean)
        fun getLocationDetails(item: WeakReference<ClmMapItem>)
        fun getLocationDetailsHuawei(location: Location)
    }

    interface LocationPresenter : Architecture.Presenter {
        fun locationClicked(location: Location)
    }

    interface LocationListPresenter : LocationPresenter

    interface LocationListScreen : Architecture.Screen<LocationListPresenter> {
        fun render(state: LocationState)
        fun filterPressed(): Observable<Any>
        fun searchPressed(): Observable<Any>
    }

    interface LocationMapPresenter : Architecture.Presenter {
        fun getLocationDetails(it: WeakReference<ClmMapItem>)
        fun getLocationDetailsHuawei(location: Location)
        fun setLastSelectedPosition(position: LatLng?, zoom: Float?)
        fun lastOrMyPosition()
        fun renderView()
    }

    interface LocationMapScreen : Architecture.Screen<LocationMapPresenter> {
        fun render(state: LocationState)
        fun checkLocalLanguageSetting()
        fun moveMapTo(location: LatLng, zoom: Float?)
        fun showUserLocation()
        fun clearMap()
        fun onMapDestroy()
    }
}
