package com.talronor.clm.mobileapp.location

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.location.data.model.Location
import io.reactivex.Completable
import io.reactivex.Observable

/** The stations (locations): fetched from the server one by one and kept in local storage. */
interface LocationContract {

    interface LocationUseCase : Architecture.UseCase {
        /** Fetches the location and stores it in place of the stored copy. */
        fun updateLocation(locationId: Long): Completable

        fun observeLocation(locationId: Long): Observable<ClmOptional<Location>>
    }
}
