/*
 * Retrofit interface for the location and partner-logo calls; each returns a Single that emits the
 * parsed response once or fails.
 */
package com.talronor.clm.mobileapp.location.data

import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.location.data.model.PartnerLogo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The location calls of the loyalty API (paths in stubs/README.md). */
interface LocationApi {

    /**
     * The id fills the path segment, so 42 requests locations/42.
     */
    @GET("locations/{id}")
    fun getLocation(@Path("id") id: Long): Single<Location>

    @GET("locations")
    fun getLocations(): Single<List<Location>>

    @GET("partners/logos")
    fun getPartnerLogos(): Single<List<PartnerLogo>>
}
