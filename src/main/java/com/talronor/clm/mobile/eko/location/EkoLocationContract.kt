/*
 * Declares the types that the Eko location screen and its presenter share: navigation routes, the
 * data rendered as search results, the details view state, opening hours, and the presenter and
 * screen interfaces. The screen emits filter and search presses as Observables and renders a
 * LocationContract.LocationState. The presenter and the screen each declare
 * showLocationBottomPanel for a Location. The companion holds filter keys, a maximum distance
 * range, a default map position and two attribute predicates.
 */
package com.talronor.clm.mobile.eko.location

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.model.AttributeValue
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.location.data.model.LocationRelatedItem
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import java.io.Serializable

interface EkoLocationContract {

    /**
     * Routes are Serializable, so they can be stored in a Bundle or Intent; MoreOffersRoute is a
     * singleton object because it carries no data.
     */
    sealed class EkoLocationRoute: Serializable {
        class LocationDetailsRoute(val id: Long) : EkoLocationRoute()
        class NavigateRoute(val id: Long) : EkoLocationRoute()
        class WebBrigdeRoute(val id: Long) : EkoLocationRoute()
        /**
         * The pair carries a String and a Long that may be null, so a handler must allow for a
         * missing id.
         */
        class OfferRoute(val offer: Pair<String, Long?>) : EkoLocationRoute()
        object MoreOffersRoute : EkoLocationRoute()
    }

    /**
     * Only locations go to the SearchResultData constructor, so partners are carried alongside and
     * are not part of the search result.
     */
    data class EkoLocationRenderableData(
        val locations: List<Location>,
        val partners: List<LocationContract.PartnerLocation>
    ) : SearchContract.SearchResultData(locations)

    /**
     * Several fields are var, so this data class can be changed in place after copy; loadingState
     * defaults to LOADED.
     */
    data class EkoLocationDetailsViewState(
        var location: Location? = null,
        val position: LatLng? = null,
        var partnerLocations: List<LocationContract.PartnerLocation> = listOf(),
        val partnerAttributes: List<AttributeHeader> = listOf(),
        var distance: Float? = null,
        val locationRelatedItems: List<LocationRelatedItem> = emptyList(),
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        var huaweiDevice: Boolean = false,
        override val stateNetwork: String? = null, override val stateSync: String? = null
    ) : com.talronor.clm.mobileapp.core.presentation.BaseViewModel.ApplicationViewState

    /**
     * dayEnd is null when the entry covers a single day rather than a range.
     */
    data class EkoOpeningHour(
        val dayStart: String,
        val dayEnd: String?,
        val timeString: String,
        val isToday: Boolean
    )

    interface EkoLocationPresenter: LocationContract.LocationPresenter {
        fun showLocationBottomPanel(location: Location)
    }

    interface EkoLocationScreen: Architecture.Screen<EkoLocationPresenter>, BaseView {
        fun render(state: LocationContract.LocationState)
        fun filterPressed(): Observable<Any>
        fun searchPressed(): Observable<Any>
        fun showLocationBottomPanel(location: Location)
    }

    companion object {
        /**
         * These keys are plain val rather than const, so each read goes through the companion
         * getter.
         */
        val LOCATION_DISTANCE_RANGE_FILTER = "LOCATION_DISTANCE_RANGE_FILTER"
        val LOCATION_ATTRIBUTES_FUEL_FILTER = "LOCATION_ATTRIBUTES_FUEL_FILTER"
        val LOCATION_ATTRIBUTES_SERVICE_FILTER = "LOCATION_ATTRIBUTES_SERVICE_FILTER"
        val FILTER_LOCATION_DISTANCE_MAX_RANGE = 100.0
        /**
         * Latitude comes first, then longitude, as LatLng expects.
         */
        val DEFAULT_MAP_POSITION = LatLng(42.7589975, 25.2480557)

        // Enabled attributes ("1" or "true") whose code starts with "fuel"
        val predicateFuelTypesAttribute: (AttributeValue) -> Boolean = { attribute ->
            (attribute.value == "1" || attribute.value == "true") && attribute.code.startsWith("fuel")
        }

        // Enabled attributes ("1" or "true") whose code starts with "service"
        val predicateServiceOptionsAttribute: (AttributeValue) -> Boolean = { attribute ->
            (attribute.value == "1" || attribute.value == "true") && attribute.code.startsWith("service")
        }
    }
}
