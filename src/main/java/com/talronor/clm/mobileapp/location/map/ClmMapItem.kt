package com.talronor.clm.mobileapp.location.map

import com.talronor.clm.mobileapp.location.LocationUtils
import com.talronor.clm.mobileapp.location.data.model.Location
import com.google.android.gms.maps.model.LatLng

/** A station's marker on the map: at its coordinates, else at 0,0. */
class ClmMapItem(val location: Location) {
    val position: LatLng = location.address.let {
        if (LocationUtils.isHaveCoordinates(it?.latitude, it?.longitude)) LatLng(it!!.latitude!!.toDouble(), it.longitude!!.toDouble())
        else LatLng(0.0, 0.0)
    }
}
