package com.talronor.clm.mobileapp.location

import com.google.android.gms.maps.model.LatLng

/** Coordinates as the server gives them (text) and distances between positions. */
class LocationUtils {

    /** The great-circle distance in km. */
    fun calculateDistance(from: LatLng, to: LatLng): Float {
        val result = FloatArray(1)
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0] / 1000f
    }

    companion object {
        /** Both coordinates are numbers. */
        fun isHaveCoordinates(latitude: String?, longitude: String?): Boolean =
            latitude?.toDoubleOrNull() != null && longitude?.toDoubleOrNull() != null
    }
}
