/*
 * Connects the location API, the local repository and the device position for the location
 * screens. Each server fetch goes through the private store extension. It runs the call on the io
 * scheduler, saves the result in an asynchronous repository transaction, and returns a Completable
 * that passes through the error handler and comes back to the foreground. Screens then observe the
 * stored rows rather than the responses. Query fields are filled before saving, so that local
 * search and attribute filters can match the stored copies.
 */
package com.talronor.clm.mobileapp.location.domain

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.domain.permissions.Permissions
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.LocationApi
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.location.data.model.PartnerLogo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the locations (on the io scheduler) and stores them; reads them from local storage; the
 * device's position from the location manager, when the app may read it.
 */
class LocationUseCase(
    private val localRepository: Architecture.LocalRepository,
    private val api: LocationApi,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val parametersUseCase: ParametersContract.ParametersUseCase,
    private val permissions: Permissions,
    private val context: Context
) : LocationContract.LocationUseCase {

    /**
     * Completes only after the transaction that saves the refreshed location succeeds.
     */
    override fun updateLocation(locationId: Long): Completable =
        api.getLocation(locationId).map { it.withQueryFields() }.store { realm, location -> localRepository.saveInExecute(realm, location) }

    /**
     * Reads by the "id" field, so it reflects whatever updateLocation or updateLocations last
     * stored for that id.
     */
    override fun observeLocation(locationId: Long): Observable<ClmOptional<Location>> =
        localRepository.getObservable(Location::class.java, "id", locationId)

    /**
     * Replaces the stored set with the server's list in one transaction: stored rows whose long id
     * is absent from the response are deleted, and the others are saved.
     */
    override fun updateLocations(): Completable =
        api.getLocations().map { list -> list.map { it.withQueryFields() } }.store { realm, locations ->
            localRepository.deleteNotExistingInAndSaveInExecute(realm, locations, Location::class.java, idFieldType = Architecture.IdFieldType.LONG)
        }

    /**
     * Returns exactly the stream observeLocationList gives for the same predicate.
     */
    override fun getLocationObservableList(predicate: Predicate?): Observable<List<Location>> =
        observeLocationList(predicate)

    override fun getLocationList(predicate: Predicate?): List<Location> = localRepository.getList(Location::class.java, predicate)

    /**
     * The predicate is passed unchanged to the repository; the stream follows later saves of any
     * Location.
     */
    override fun observeLocationList(predicate: Predicate?): Observable<List<Location>> =
        localRepository.getObservableList(Location::class.java, predicate)

    /**
     * Refreshes logos keyed by partnerCode. onErrorComplete lets a failed fetch or save fall
     * through to the stored logos, so the stream still emits what was kept before. Each logo
     * becomes a PartnerLocation of code and image.
     */
    override fun observePartnerLocation(): Observable<List<LocationContract.PartnerLocation>> =
        api.getPartnerLogos().store { realm, logos ->
            localRepository.deleteNotExistingInAndSaveInExecute(realm, logos, PartnerLogo::class.java, "partnerCode")
        }.onErrorComplete()
            .andThen(localRepository.getObservableList(PartnerLogo::class.java, null))
            .map { logos -> logos.map { LocationContract.PartnerLocation(it.partnerCode, it.imageCode) } }

    /** Partner attributes are the server's attributes of the partner domain ("P"). */
    override fun getPartnerAttributes(): Observable<List<AttributeHeader>> =
        parametersUseCase.getAttributes().map { list -> list.filter { it.domain == PARTNER_DOMAIN } }

    /**
     * The preference's own optional is wrapped once more, giving a nested optional.
     */
    override fun getLanguageCode(): Observable<ClmOptional<ClmOptional<String>>> =
        parametersUseCase.getLocalPreferenceObservable(LANGUAGE_CODE).map { ClmOptional.of(it) }

    /**
     * Nothing runs until subscription; anything thrown inside becomes the Single's error.
     */
    override fun getLastLocation(): Single<android.location.Location> = Single.fromCallable {
        // Either fine or coarse permission is enough; with neither, it fails before touching the
        // location manager.
        if (!permissions.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            !permissions.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) throw SecurityException("location permission")
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks each enabled provider for its last fix, drops providers without one, and keeps the
        // newest by time. For example, a gps fix at 1000 and a network fix at 1500 yield the
        // network fix; no fixes at all yield the error.
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: throw IllegalStateException("no known position")
    }

    /** HMS location is not served here: no Huawei device gives a position. */
    override fun getLastLocationHuawei(app: Application): Single<android.location.Location> =
        Single.error(IllegalStateException("HMS location is not available"))

    /**
     * subscribeOn makes the network call off the main thread, and observeOn starts the transaction
     * from the main thread. The transaction's success callback completes the Completable and its
     * error callback fails it.
     */
    private fun <T> Single<T>.store(save: (io.realm.Realm, T) -> Unit): Completable =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { value ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync({ save(it, value) }, { emitter.onComplete() }, { emitter.onError(it) })
                }
            }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    companion object {
        // The domain getPartnerAttributes keeps.
        const val PARTNER_DOMAIN = "P"
        // Preference key read by getLanguageCode.
        const val LANGUAGE_CODE = "LANGUAGE_CODE"
    }
}
