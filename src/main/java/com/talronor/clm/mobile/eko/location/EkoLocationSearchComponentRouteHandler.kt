/*
 * Turns a selected search result into navigation to the location details screen, starting either
 * from a numeric id string or from a Location item.
 */
package com.talronor.clm.mobile.eko.location

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location

class EkoLocationSearchComponentRouteHandler(val router: Architecture.Router) : SearchContract.SearchComponentRouteHandler {

    override fun routeTo(id: String) {
        router.nextScreen(LocationContract.LocationRoute.LocationDetailsRoute(
            id.toLong()
        ))
    }

    override fun routeTo(item: Any) {
        // item must be a Location; its id goes through the string overload and is parsed back to
        // Long.
        routeTo((item as Location).id.toString())
    }
}
