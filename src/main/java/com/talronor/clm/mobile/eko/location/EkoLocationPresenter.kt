/*
 * Runs the stations screen. A filter subject shared under FILTER_COMPONENT reloads the view
 * model's stations, and the toolbar clicks open search and the filter screen keyed by the same
 * tag. The station panel reports back through the listener methods. selectedLocation is set when a
 * panel opens and cleared when it closes, and the navigate and call actions read it. Calling goes
 * through the phone provider's permission callback, which is registered between ON_CREATE and
 * ON_DESTROY. View-model states go straight to the screen's render.
 */
package com.talronor.clm.mobile.eko.location

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.communication.presentation.contact.ContactContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

/**
 * The stations screen (map and list tabs): the chosen filters reload the stations; the toolbar
 * opens search and the filter; the station panel's buttons call, navigate or open offers.
 */
class EkoLocationPresenter(
    val view: EkoLocationContract.EkoLocationScreen,
    val router: Architecture.Router,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    viewModel: LocationContract.LocationViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val callbacksHandler: Architecture.CLMCallbacksHandler,
    private val callPhoneProvider: ContactContract.CallPhoneProvider,
    private val analytics: ClmAnalytics
) : BasePresenter<LocationContract.LocationState, LocationContract.LocationViewModel>(viewModel, uiEventHandler),
    EkoLocationContract.EkoLocationPresenter, EkoLocationBottomPanel.EkoLocationBottomPanelListener,
    ContactContract.CallPhoneProvider.Listener {

    /**
     * This is null while no panel is open; navigate and call then do nothing.
     */
    private var selectedLocation: Location? = null

    init {
        // A BehaviorSubject replays its latest value to a new subscriber, so filters chosen before
        // this presenter existed reload the stations at once. Each later emission fetches again
        // with the new filter list.
        injector(view.getContext()).instance<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(FILTER_COMPONENT)
            .subscribeBy(onNext = { viewModel.refreshObserverAndFetchLocation(it, true) })
            .addTo(disposables)
        view.searchPressed()
            .subscribeBy(onNext = { router.nextScreen(SearchContract.SearchRoute(SearchContract.SearchArgs(EkoLocationSearchComponentModel.COMPONENT_TAG))) })
            .addTo(disposables)
        // The filter screen gets FILTER_COMPONENT as both of its tags and Location as the filtered
        // type. This is the same tag used to look up the subject above, which ties the filter's
        // result to this reload.
        view.filterPressed()
            .subscribeBy(onNext = { router.nextScreen(FilterContract.FilterRoute(FilterContract.FilterOptions(FILTER_COMPONENT, FILTER_COMPONENT, Location::class.java))) })
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The provider is added on ON_CREATE and removed on ON_DESTROY, so each registration is
        // paired with exactly one removal.
        callbacksHandler.addCallback(callPhoneProvider)
        analytics.logScreenShowEvent(EkoLocationContract.EkoLocationScreen::class.simpleName)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callbacksHandler.removeCallback(callPhoneProvider)
    }

    override fun onViewStateChanged(state: LocationContract.LocationState) = view.render(state)

    override fun locationClicked(location: Location) {
        router.nextScreen(LocationContract.LocationRoute.LocationDetailsRoute(location.id))
    }

    /**
     * This only records the station that the call and navigate buttons act on. The screen shows
     * the panel itself.
     */
    override fun showLocationBottomPanel(location: Location) {
        selectedLocation = location
    }

    override fun locationBottomPanelCallClicked() {
        // When permission is already granted, this dials at once. Otherwise it requests the
        // permission with this presenter as listener, and onCallPhonePermissionGranted dials
        // later.
        if (callPhoneProvider.isCallPhonePermissionGranted()) onCallPhonePermissionGranted()
        else callPhoneProvider.requestCallPhonePermission(this)
    }

    override fun locationBottomPanelNavigateClicked() {
        selectedLocation?.let { router.nextScreen(LocationContract.LocationRoute.NavigateRoute(it.id)) }
    }

    override fun locationBottomPanelOfferClicked(code: String) {
        router.nextScreen(EkoLocationContract.EkoLocationRoute.OfferRoute(Pair(code, null)))
    }

    override fun locationBottomPanelSeeAllOffersClicked() {
        router.nextScreen(EkoLocationContract.EkoLocationRoute.MoreOffersRoute)
    }

    override fun locationBottomPanelClosed() {
        selectedLocation = null
    }

    override fun onCallPhonePermissionGranted() {
        // The phone field is used, or the mobile field when the phone is empty, and nothing
        // happens when both are empty. For example, phone "" and mobile "X" dials "X". ACTION_DIAL
        // opens the dialer with the number filled in, and a missing dialer app is only logged.
        selectedLocation?.address?.let { address ->
            address.phone.ifEmpty { address.mobile }.takeIf { it.isNotEmpty() }?.let {
                try {
                    ContextCompat.startActivity(view.getContext(), Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null)), null)
                } catch (e: ActivityNotFoundException) {
                    ClmLogger.log("EkoLocationPresenter onCallPhonePermissionGranted | ${e.message ?: e.localizedMessage ?: "-"}")
                }
            }
        }
    }

    /**
     * A denied permission is ignored, so the call button simply does nothing.
     */
    override fun onCallPhonePermissionDenied() {}

    companion object {
        /** The tag of the stations' filter subject and filter provider. */
        const val FILTER_COMPONENT = "LocationFilter"
    }
}
