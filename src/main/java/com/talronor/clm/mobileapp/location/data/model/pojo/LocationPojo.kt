package com.talronor.clm.mobileapp.location.data.model.pojo

import com.talronor.clm.mobileapp.location.LocationUtils
import com.talronor.clm.mobileapp.location.data.model.Location
import com.google.android.gms.maps.model.LatLng

/** A detached copy of a stored location, for view states, with its distance (km) from a position. */
class LocationPojo(location: Location) : Location(location.id, location.code, location.name, location.address,
    location.attributes, location.partnerCode, location.locationImageId, location.navigationImageId,
    location.openingHours, location.nameAndAddress, location.attributeFilter) {

    var distance: Float = 0f

    /** The distance from position; 0 when the station has no coordinates. */
    fun setDistance(position: LatLng) {
        distance = if (LocationUtils.isHaveCoordinates(address?.latitude, address?.longitude))
            LocationUtils().calculateDistance(position, LatLng(address!!.latitude!!.toDouble(), address!!.longitude!!.toDouble()))
        else 0f
    }
}
