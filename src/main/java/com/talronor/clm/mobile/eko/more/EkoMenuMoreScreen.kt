/*
 * A CoordinatorLayout screen for the "more" menu: once inflated it binds its layout, sets up the
 * list with dividers and shows the app version name. init loads the bottom menu from the router
 * and inject builds the presenter, so menu must be set before render runs and presenter before any
 * click. Each render attaches the dashboard header component once, then rebuilds the list from
 * menu.moreMenuPositions, with badges taken from the state and clicks gated by login state. Login
 * and register taps in the header are pushed into two BehaviorSubjects exposed by
 * registerPressed() and loginPressed().
 */
package com.talronor.clm.mobile.eko.more

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemMenuMoreEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenMenuMoreEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DashboardContract
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import io.reactivex.subjects.BehaviorSubject

/**
 * Description:
 *
 * View for MenuMore.
 *
 *
 * @see CoordinatorLayout
 * @see MenuContract.MenuMoreViewState
 */
class EkoMenuMoreScreen @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attr, defStyleAttr), MenuContract.MenuMoreView {

    companion object {
        val ENTRY: Architecture.Navigator.NavigationPoint =
            Architecture.Navigator.NavigationPoint(R.layout.screen_menu_more_eko)
    }

    override lateinit var presenter: MenuContract.MenuMorePresenter
    private lateinit var binding: ScreenMenuMoreEkoBinding
    /**
     * Starts at false, so a new subscriber gets false at once; a header tap emits true, and
     * nothing in this view emits false again.
     */
    private val registerPressed: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val loginPressed: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * render can be called many times, and the header is inflated with attachToRoot true, so this
     * flag stops a second copy of the header being added.
     */
    var isHeaderAttach: Boolean = false
    lateinit var menu: MenuContract.ClmMenu

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs after the children are inflated, so bind can find them; binding
        // must be set before initList and the version label use it.
        binding = ScreenMenuMoreEkoBinding.bind(this)
        initList()
        binding.versionApp.text = context.getString(
                R.string.labels_menu_more_version,
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )
    }

    override fun registerPressed(): BehaviorSubject<Boolean> = registerPressed

    override fun loginPressed(): BehaviorSubject<Boolean> = loginPressed

    override fun init() {
        super<MenuContract.MenuMoreView>.init()
        // menu is lateinit and the list reads it in render, so calling render before init throws
        // UninitializedPropertyAccessException.
        menu = injector(context)
                .instance<Architecture.Router>()
                .getBottomMenu()
    }

    override fun inject(fragment: BaseFragment) {
        super<MenuContract.MenuMoreView>.inject(fragment)

        // The Pair of this view and the hosting fragment is the Kodein context argument used to
        // build the presenter.
        presenter = injector(context)
                .with<Pair<MenuContract.MenuMoreView, Fragment>>(Pair(this@EkoMenuMoreScreen, fragment))
                .instance<MenuContract.MenuMorePresenter>()

        // The index passed to setActive is a fixed value and does not depend on the menu contents.
        val pos = 4
        injector(context)
                .instance<MenuContract.View>()
                .setActive(pos)
    }

    private fun initList() {
        binding.list.setLayout(R.layout.item_menu_more_eko)
        // No divider is drawn before the first item, and the last item (skipLastItems = 1) gets no
        // divider.
        binding.list.addItemDecoration(
                HorizontalDividerItemDecoration(
                        binding.list.context,
                        R.drawable.divider_horizontal_big_eko,
                        includeFirst = false,
                        skipLastItems = 1
                )
        )
        binding.list.offNestedScrollingOnRecycler()
    }

    override fun render(state: MenuContract.MenuMoreViewState) {
        // A null header skips the attach and leaves the flag false, so a later state that has a
        // header still attaches it.
        state.headerMoreMenu?.let {
            if (!isHeaderAttach) {
                renderHeaderItem(it)
                isHeaderAttach = true
            }
        }
        renderMenuItems(state)
    }

    private fun renderMenuItems(state: MenuContract.MenuMoreViewState) {
        // size is read once when this Renderable is created, while bindView and onItemClick look
        // up moreMenuPositions again on each call.
        binding.list.render(object : Architecture.CLMListView.Renderable {

            override var size: Int = menu.moreMenuPositions.size

            override fun bindView(view: View, position: Int) {
                val menuItem: MenuContract.MenuPosition = menu.moreMenuPositions[position]

                // Only normal rows get text, icon and badge; other view types are left as
                // inflated.
                if (getViewTypeForPos(position) == MenuContract.VIEW_TYPE_NORMAL) {
                    val itemBinding = ItemMenuMoreEkoBinding.bind(view)

                    itemBinding.moreMenuItemText.text = context.resources.getString(menuItem.text)
                    itemBinding.menuMoreImage.setImageResource(menuItem.image)
                    menuItem.animationStateRes?.let {
                        itemBinding.menuMoreImage.stateListAnimator =
                                AnimatorInflater.loadStateListAnimator(context, it)
                    }

                    // Hide the badge first because row views are reused. Every parameter whose
                    // code matches the tag is applied and the last match wins; for example, amount
                    // 3 shows "3" and amount 0 hides the badge.
                    itemBinding.moreMenuItemBadge.visibility = View.GONE
                    state.menuParameters.forEach {
                        if (it.code == menuItem.tag) {
                            if (it.amount > 0) {
                                itemBinding.moreMenuItemBadge.visibility = View.VISIBLE
                                itemBinding.moreMenuItemBadgeText.text = it.amount.toString()
                            } else {
                                itemBinding.moreMenuItemBadge.visibility = View.GONE
                            }
                        }
                    }

                    // A row with an empty tag never shows a badge, even if some parameter has a
                    // matching code.
                    if (menuItem.tag == "") {
                        itemBinding.moreMenuItemBadge.visibility = View.GONE
                    }
                }
            }

            override fun getViewTypeForPos(position: Int): Int =
                    menu.moreMenuPositions[position].viewType

            override fun onItemClick(item: View, position: Int) {
                val menuItem: MenuContract.MenuPosition = menu.moreMenuPositions[position]
                // Tags in the guest list work without login; any other tag needs isLoggedIn. If
                // the user is not logged in, the anonymous panel opens only when the presenter is
                // an EkoMenuMorePresenter, and otherwise the tap does nothing.
                if (menuItem.tag in EkoMenuContract.menuMoreGuestTag || state.isLoggedIn) {
                    menu.moreMenuPositions[position].onItemClicked.invoke()
                } else {
                    (presenter as? EkoMenuMorePresenter)?.showAnonymousBottomPanel()
                }
            }
        })
    }

    private fun renderHeaderItem(componentController: DashboardComponentContract.DashboardComponentController) {
        // If the controller's dependency handler implements UsesGlobalView, it receives the header
        // container.
        val parentLayout = findViewById<ViewGroup>(R.id.headerMember)
        (componentController.dependencyHandler as? DashboardComponentContract.UsesGlobalView)?.setGlobalView(parentLayout)
        val componentView = LayoutInflater.from(context)
            .inflate(componentController.layoutRes, parentLayout, true)

        // These buttons are looked up with ?., so header layouts without them are skipped; each
        // tap emits true on its subject.
        componentView.findViewById<View>(R.id.guestHeaderLoginButton)?.setOnDebouncedClickListener { loginPressed.onNext(true) }
        componentView.findViewById<View>(R.id.guestHeaderRegisterButton)?.setOnDebouncedClickListener { registerPressed.onNext(true) }
        componentView.findViewById<View>(R.id.headerMoreActionButton)?.setOnDebouncedClickListener {
            (presenter as? EkoMenuMorePresenter)?.navigateToStatuses()
        }

        // The controller gets the inflated view only after the click listeners are set.
        componentController.attachView(componentView)
    }

    override fun hideLoginLayout() {
    }

    override fun showBottomLayout(state: DashboardContract.DashboardView.BottomLayoutState) {
    }
}
