package com.talronor.clm.mobileapp.core

import android.app.Application
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import io.reactivex.Observable

/**
 * The bottom menu and the More screen's list of links.
 */
interface MenuContract {

    /** The bottom menu shown below the screens. */
    interface View {
        /** Highlights the slot at position (its index in ClmMenu.menuPositions). */
        fun setActive(position: Int)

        fun show()

        fun hide()

        fun isShow(): Boolean
    }

    /** menuPositions are the bottom slots in order; moreMenuPositions the More screen's links in order. */
    class ClmMenu(val menuPositions: Array<MenuPosition>, val moreMenuPositions: Array<MenuPosition>)

    /**
     * One entry of a menu: its text and image resources, what a tap does, an optional state-list
     * animator for the image, a tag naming it (menu parameters with the same code give its badge),
     * and the kind of row it is drawn as.
     */
    class MenuPosition(
        val text: Int,
        val onItemClicked: () -> Unit,
        val image: Int,
        val animationStateRes: Int? = null,
        val tag: String = "",
        val viewType: Int = VIEW_TYPE_NORMAL
    )

    /** A count the app shows on the More link whose tag equals code, such as unread messages. */
    class MenuParameter(val code: String, val amount: Int)

    /** Where the counts of the More links come from. */
    interface MenuParameterSource {
        fun getMenuParameters(): Observable<List<MenuParameter>>
    }

    interface MenuMoreView : Architecture.Screen<MenuMorePresenter> {
        fun render(state: MenuMoreViewState)

        /** Emits true when the guest header's register button is pressed. */
        fun registerPressed(): Observable<Boolean>

        /** Emits true when the guest header's login button is pressed. */
        fun loginPressed(): Observable<Boolean>

        fun hideLoginLayout()

        /** Asks the guest to log in or register (a program's More screen may have no such panel). */
        fun showBottomLayout(state: DashboardContract.DashboardView.BottomLayoutState)
    }

    interface MenuMorePresenter : Architecture.Presenter {
        fun loginPressed()

        fun registerPressed()
    }

    abstract class MoreMenuViewModel(app: Application) : BaseViewModel<MenuMoreViewState>(app)

    /** headerMoreMenu is the header component shown above the links (member card or guest login). */
    data class MenuMoreViewState(
        val headerMoreMenu: DashboardComponentContract.DashboardComponentController? = null,
        val menuParameters: List<MenuParameter> = emptyList(),
        val isLoggedIn: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    companion object {
        /** The view type of a plain link row. */
        const val VIEW_TYPE_NORMAL = 0

        /** Tag of the More screen's header component (a DashboardComponentController). */
        const val MORE_MENU_HEADER = "MORE_MENU_HEADER"
    }
}
