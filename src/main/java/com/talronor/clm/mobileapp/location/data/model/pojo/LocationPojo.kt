package com.talronor.clm.mobileapp.location.data.model.pojo

import com.talronor.clm.mobileapp.location.data.model.Location

/** A detached copy of a stored location, for view states. */
class LocationPojo(location: Location) : Location(location.id, location.code, location.name, location.address)
