/*
 * Holds the state of one station's details screen for a fixed locationId. The init block starts a
 * refresh, three observed streams and a one-time last-position request, all collected in
 * disposables, and each result updates state by copying it. Both the station stream and the
 * position request recompute distance, so whichever arrives last uses the other's value. The state
 * starts as LOADING and becomes LOADED only when the stored station value is non-null. A failed
 * position request is ignored and leaves distance null.
 */
package com.talronor.clm.mobile.eko.location.details

import android.app.Application
import com.talronor.clm.mobile.eko.location.EkoLocationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.LocationUtils
import com.talronor.clm.mobileapp.location.data.model.LocationRelatedItem
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/** One station: fetched by id and kept as stored; its partner's logo, attributes and offers; its distance. */
class EkoLocationDetailsViewModel(val app: Application, private val locationId: Long) :
    BaseViewModel<EkoLocationContract.EkoLocationDetailsViewState>(app) {

    /**
     * This is declared before the init block, so it is already set when init uses it.
     */
    private val useCase: LocationContract.LocationUseCase = app.injector().instance()

    override fun getDefaultViewState() = EkoLocationContract.EkoLocationDetailsViewState(
        loadingState = Architecture.CLMLoadingState.LOADING, huaweiDevice = app.injector().instance<PlatformProvider>().isHuawei())

    init {
        // updateLocation refreshes the stored station, and observeLocation delivers each stored
        // value, including the refreshed one.
        useCase.updateLocation(locationId).subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
        useCase.observeLocation(locationId).subscribeWith(ViewModelObserver(this) { stored ->
            stored.value?.let { location ->
                val offers = app.injector().with(location.partnerCode).instance<List<LocationRelatedItem>>()
                // The location must already be in state before distance runs, because distance
                // reads state.location. That is why these are two copies and not one.
                state = state.copy(location = location, locationRelatedItems = offers, loadingState = Architecture.CLMLoadingState.LOADED)
                state = state.copy(distance = distance(state.position))
            }
        }).addTo(disposables)
        // Partner locations and attributes only fill their lists; they do not change the loading
        // state.
        useCase.observePartnerLocation().subscribeWith(ViewModelObserver(this, false) { state = state.copy(partnerLocations = it) }).addTo(disposables)
        useCase.getPartnerAttributes().subscribeWith(ViewModelObserver(this, false) { state = state.copy(partnerAttributes = it) }).addTo(disposables)
        (if (state.huaweiDevice) useCase.getLastLocationHuawei(app) else useCase.getLastLocation())
            .subscribeBy(onSuccess = { LatLng(it.latitude, it.longitude).let { position -> state = state.copy(position = position, distance = distance(position)) } }, onError = {})
            .addTo(disposables)
    }

    /** km from position; null without a position or station coordinates. */
    private fun distance(position: LatLng?): Float? {
        // There is no result without both a position and station coordinates, so the non-null
        // assertions below only run after that check.
        val address = state.location?.address
        if (position == null || !LocationUtils.isHaveCoordinates(address?.latitude, address?.longitude)) return null
        return LocationUtils().calculateDistance(position, LatLng(address!!.latitude!!.toDouble(), address.longitude!!.toDouble()))
    }
}
