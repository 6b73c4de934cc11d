package com.talronor.clm.mobileapp.core

import android.app.Application
import android.view.View
import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable

/**
 * The dashboard: a list of components (each a DashboardComponentController) ordered by the
 * navigation rule, with a login/register bottom panel for guests.
 */
interface DashboardContract {

    interface DashboardView : Architecture.Screen<DashboardPresenter> {
        fun render(viewState: DashBoardViewState)

        /** Taps on the header's register button. */
        fun registerPressed(): BehaviorSubject<Boolean>

        /** Taps on the header's login button. */
        fun loginPressed(): BehaviorSubject<Boolean>

        fun showBottomLayout(state: BottomLayoutState)

        fun hideLoginLayout()

        override fun inject(fragment: BaseFragment) {}

        /** visible is one of View.VISIBLE, View.INVISIBLE, View.GONE. */
        fun setVisibleBottomLayout(visible: Int) {}

        fun showSnackbar(messageRes: Int, view: View? = null) {
            showSnackbar(getContext().getString(messageRes), view)
        }

        fun showSnackbar(message: String, view: View? = null) {
            (view ?: this as? View)?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
        }

        fun showToast(message: String) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show()
        }

        /** What the bottom panel asks the guest to do. */
        enum class BottomLayoutState { LOGIN, REGISTER }
    }

    interface DashboardPresenter : Architecture.Presenter {
        fun loginByMailClicked(state: DashboardView.BottomLayoutState)

        fun loginByFacebookClicked(state: DashboardView.BottomLayoutState)

        fun loginByGoogleClicked(state: DashboardView.BottomLayoutState)

        fun cancelOnLoginLayoutPressed()
    }

    /** Holds the dashboard's components and the navigation rule that orders them. */
    abstract class DashboardViewModel(app: Application) : BaseViewModel<DashBoardViewState>(app)

    /**
     * navigation maps component tags to their place; its iteration order is the display order.
     * updated asks the view to rebuild the list; the view clears it once done.
     */
    data class DashBoardViewState(
        val dashboardComponents: List<DashboardComponentContract.DashboardComponentController> = emptyList(),
        val navigation: Map<String, Int> = emptyMap(),
        var updated: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    companion object {
        /** Tags of the Completables that refresh dashboard data. */
        const val DASHBOARD_UPDATE_OTHER = "DASHBOARD_UPDATE_OTHER"
        const val DASHBOARD_UPDATE_BALANCES = "DASHBOARD_UPDATE_BALANCES"
        const val DASHBOARD_UPDATE_NAVIGATION = "DASHBOARD_UPDATE_NAVIGATION"

        /** Tags of the navigation rules for a logged-in user and for a guest. */
        const val DASHBOARD_GET_NAVIGATION_RULE = "DASHBOARD_GET_NAVIGATION_RULE"
        const val DASHBOARD_GET_NAVIGATION_GUEST_RULE = "DASHBOARD_GET_NAVIGATION_GUEST_RULE"

        object LOGIN_ROUTE : Serializable

        object REGISTER_ROUTE : Serializable
    }
}
