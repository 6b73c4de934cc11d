/*
 * Shows the dashboard's offline banner by tying three parts together: the controller names the
 * layout and installs a builder that wraps each view in a renderer, the model subscribes to the
 * application's network state, and the renderer switches the view's visibility. State values reach
 * the renderer on the Android main thread through a DashboardComponentObserver built around the
 * model, and the subscription is kept in the model's disposables. The banner is visible only for
 * DISCONNECTED; every other value, and a null state, hide it.
 */
package com.talronor.clm.mobile.eko.dashboard.connection

import android.view.View
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/** The dashboard's offline banner: shown while the network is DISCONNECTED, gone otherwise. */
class NetworkConnectionDashboardComponentController(
    override val componentModel: NetworkConnectionDashboardComponentModel
) : BaseDashboardComponentController<ApplicationContract.ApplicationState.NetworkState>() {

    override val layoutRes: Int get() = R.layout.view_network_connection_dashboard_component_eko

    override fun initBuilder() {
        // Each call to build makes a new renderer that holds only the view it was given.
        rendererBuilder = object : DashboardComponentContract.DashboardComponentRenderer.Builder<ApplicationContract.ApplicationState.NetworkState> {
            override fun build(view: View) = NetworkConnectionDashboardComponentRenderer(view)
        }
    }
}

class NetworkConnectionDashboardComponentRenderer(val view: View) :
    DashboardComponentContract.DashboardComponentRenderer<ApplicationContract.ApplicationState.NetworkState> {

    override fun render(state: ApplicationContract.ApplicationState.NetworkState?, loadingState: Architecture.CLMLoadingState) {
        // GONE rather than INVISIBLE, so while connected the banner takes no space in the
        // dashboard.
        view.visibility = if (state == ApplicationContract.ApplicationState.NetworkState.DISCONNECTED) View.VISIBLE else View.GONE
    }
}

/** Follows the application's network state while the banner is attached. */
class NetworkConnectionDashboardComponentModel(
    private val applicationState: ApplicationContract.ApplicationState,
    override val componentTag: String? = null
) : BaseDashboardComponentModel<ApplicationContract.ApplicationState.NetworkState>() {

    /**
     * observeOn moves delivery to the main thread, where the renderer changes view visibility.
     */
    override fun runTasks() {
        applicationState.getNetworkState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)
    }
}
