/*
 * Adapts location data to the generic search component. Each query becomes a contains-predicate on
 * Location.NAME_AND_ADDRESS, which is also the sort field, and that predicate drives both
 * suggestion lookup and the result stream through the location use case. Results pair the matching
 * locations with partner locations. When args carries a LatLng, each location is wrapped with its
 * distance from that point, computed by setLocationDistance.
 */
package com.talronor.clm.mobile.eko.location

import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.LocationUtils
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.location.data.model.pojo.LocationPojo
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class EkoLocationSearchComponentModel(
    val locationUseCase: LocationContract.LocationUseCase,
    val predicateFactory: PredicateFactory
) : SearchContract.SearchComponentModel {

    override val nameFieldSort: String = Location.NAME_AND_ADDRESS

    override fun createFilterPredicate(query: String): Predicate =
        predicateFactory.contains(Location.NAME_AND_ADDRESS, query)

    /**
     * Suggestions are fetched synchronously when this method is called and emitted as one list, so
     * later data changes are not seen by this observable. Each entry uses the location id as its
     * key and nameAndAddress as its label.
     */
    override fun observeSearchSuggestions(predicate: Predicate, args: Any?): Observable<List<SearchContract.SearchItem.SearchSuggestionItem>> =
        Observable.just(locationUseCase.getLocationList(predicate).map { location ->
            SearchContract.SearchItem.SearchSuggestionItem(location.id.toString(), location.nameAndAddress)
        })

    override fun observeData(predicate: Predicate, args: Any?): Observable<SearchContract.SearchResultData> =
        locationUseCase.run {
            // combineLatest emits only after both the filtered list and the partner list have
            // produced a value, then again whenever either one emits, rebuilding the renderable
            // data each time.
            Observable.combineLatest(
                    observeLocationList(predicate),
                    observePartnerLocation(),
                    BiFunction { locations, partners ->
                        val userLocation = args as? LatLng

                        if (userLocation != null) {
                            // Distances are recalculated from the position passed in args.
                            locations.map { LocationPojo(it) }.apply {
                                forEach { it.distance = setLocationDistance(it.address?.latitude, it.address?.longitude, userLocation) }
                            }
                                    .let {
                                        EkoLocationContract.EkoLocationRenderableData(it, partners)
                                    }
                        } else // Otherwise the locations are passed on unchanged.
                            EkoLocationContract.EkoLocationRenderableData(locations, partners)
                    })
        }

    /**
     * Returns 0f when LocationUtils.isHaveCoordinates rejects the latitude/longitude strings, so
     * such locations get distance zero. Otherwise both strings are parsed as doubles and the
     * distance comes from LocationUtils.calculateDistance.
     */
    fun setLocationDistance(locationLat: String?, locationLng: String?, position: LatLng): Float {

        val locationPosition = if (LocationUtils.isHaveCoordinates(locationLat, locationLng)) {
            LatLng(locationLat!!.toDouble(), locationLng!!.toDouble())
        } else null

        return if (locationPosition != null) {
            LocationUtils().calculateDistance(position, locationPosition)
        } else
            0f
    }

    companion object {
        const val COMPONENT_TAG = "LocationSearchComponent"
    }
}
