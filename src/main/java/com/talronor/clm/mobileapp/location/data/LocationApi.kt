package com.talronor.clm.mobileapp.location.data

import com.talronor.clm.mobileapp.location.data.model.Location
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The location call of the loyalty API (path in stubs/README.md). */
interface LocationApi {

    @GET("locations/{id}")
    fun getLocation(@Path("id") id: Long): Single<Location>
}
