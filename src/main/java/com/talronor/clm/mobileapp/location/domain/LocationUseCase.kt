package com.talronor.clm.mobileapp.location.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.LocationApi
import com.talronor.clm.mobileapp.location.data.model.Location
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Fetches a location (on the io scheduler) and stores it; reads it from local storage. */
class LocationUseCase(
    private val localRepository: Architecture.LocalRepository,
    private val api: LocationApi,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : LocationContract.LocationUseCase {

    override fun updateLocation(locationId: Long): Completable =
        api.getLocation(locationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { location ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync({ localRepository.saveInExecute(it, location) }, { emitter.onComplete() }, { emitter.onError(it) })
                }
            }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun observeLocation(locationId: Long): Observable<ClmOptional<Location>> =
        localRepository.getObservable(Location::class.java, "id", locationId)
}
