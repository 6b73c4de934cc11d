/*
 * Presenter for a location details screen: it turns the view's click streams into routing, a map
 * launch or a phone dial, and renders each state passed to onViewStateChanged. Clicks are
 * subscribed once in init and added to disposables. Calling goes through the call-phone provider:
 * when permission is missing it asks with this presenter as listener, and the grant callback dials
 * the number the click would have chosen. The provider is added to the callbacks handler on
 * ON_CREATE and removed on ON_DESTROY.
 */
package com.talronor.clm.mobile.eko.location.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.location.EkoLocationContract
import com.talronor.clm.mobileapp.communication.presentation.contact.ContactContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.location.data.model.Location
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class EkoLocationDetailsPresenter(
    private val view: EkoLocationDetailsScreen,
    viewModel: EkoLocationDetailsViewModel,
    private val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler,
    private val callPhoneProvider: ContactContract.CallPhoneProvider,
    private val callbacksHandler: Architecture.CLMCallbacksHandler
) : BasePresenter<EkoLocationContract.EkoLocationDetailsViewState, EkoLocationDetailsViewModel>(viewModel, uiEventHandler),
    ContactContract.CallPhoneProvider.Listener{

    /**
     * Subscriptions are made once at construction, so the view's click streams must already exist
     * when the presenter is built.
     */
    init {
        view.closeButtonClicks()
            .subscribe { router.previousScreen() }
            .addTo(disposables)

        view.navigateButtonClicks()
            .subscribe {
                // With no location in the current state, the navigate click does nothing.
                viewModel.state.location?.let(::openMapWithLocation)
            }
            .addTo(disposables)

        view.callButtonClicks()
            .subscribe {
                startCall()
            }
            .addTo(disposables)

        view.seeAllOffersButtonClicks()
            .subscribe {
                router.nextScreen(EkoLocationContract.EkoLocationRoute.MoreOffersRoute)
            }
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        callbacksHandler.addCallback(callPhoneProvider)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callbacksHandler.removeCallback(callPhoneProvider)
    }

    override fun onViewStateChanged(state: EkoLocationContract.EkoLocationDetailsViewState) {
        view.render(state)
    }

    /**
     * The offer route carries the code with a null second element.
     */
    fun toOfferDetails(code: String) {
        router.nextScreen(EkoLocationContract.EkoLocationRoute.OfferRoute(Pair(code, null)))
    }

    private fun startCall() {
        // Permission is checked on every click; when it is missing the call is not retried here
        // but from onCallPhonePermissionGranted once the provider reports a grant.
        if (isCallPhonePermissionGranted()) {
            viewModel.state.location?.address?.let {
                // The landline number takes precedence over the mobile one; if both are empty or
                // the address is null, nothing is dialed. For example, an empty phone and a set
                // mobile dials the mobile.
                if (it.phone.isNotEmpty())
                    startCallActivity(it.phone)
                else if (it.mobile.isNotEmpty())
                    startCallActivity(it.mobile)
            }
        } else {
            askForPermission()
        }
    }

    private fun askForPermission() {
        // Rechecks so a request is only made while permission is still not granted.
        if (!callPhoneProvider.isCallPhonePermissionGranted()) {
            callPhoneProvider.requestCallPhonePermission(this)
        }
    }

    private fun isCallPhonePermissionGranted(): Boolean {
        return callPhoneProvider.isCallPhonePermissionGranted()
    }

    /**
     * A denial leaves the screen as it is, with no retry.
     */
    override fun onCallPhonePermissionDenied() {
        //ignore
    }

    /**
     * Repeats startCall's number choice, reading the location from the state current when the
     * grant arrives.
     */
    override fun onCallPhonePermissionGranted() {
        viewModel.state.location?.address?.let {
            if (it.phone.isNotEmpty())
                startCallActivity(it.phone)
            else if (it.mobile.isNotEmpty())
                startCallActivity(it.mobile)
        }
    }

    private fun startCallActivity(phoneNumber: String) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in instead of placing the call,
            // and a device with no handler only gets a log entry.
            ContextCompat.startActivity(
                view.context,
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)),
                null
            )
        } catch (e: ActivityNotFoundException) {
            // The logged text falls back from message to localizedMessage to a dash.
            ClmLogger.log(
                "EkoLocationDetailsPresenter startCallActivity | ${e.message
                    ?: e.localizedMessage ?: "-"}"
            )
        }
    }

    private fun openMapWithLocation(location: Location) {
        try {
            val latitude = location.address?.latitude
            val longitude = location.address?.longitude
            // If either coordinate is missing, the query is by name only at 0,0. With latitude
            // 52.1 and longitude 21.0 the URI becomes geo:52.1,21.0?q=<encoded name>@52.1,21.0, a
            // pin labelled with the name.
            val uri = if (latitude == null || longitude == null) {
                Uri.parse("geo:0,0?q=" + Uri.encode(location.name))
            } else Uri.parse(
                String.format(
                    Locale.ENGLISH,
                    "geo:%s,%s?q=%s@%s,%s",
                    latitude,
                    longitude,
                    Uri.encode(location.name),
                    latitude,
                    longitude
                )
            )

            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                uri
            )

            // If no app can handle the geo URI, the exception is logged and nothing opens.
            ContextCompat.startActivity(view.context, mapIntent, null)
        } catch (e: ActivityNotFoundException) {
            ClmLogger.log(
                "EkoLocationDetailsPresenter navigateToLocation | ${e.message
                    ?: e.localizedMessage ?: "-"}"
            )
        }
    }
}
