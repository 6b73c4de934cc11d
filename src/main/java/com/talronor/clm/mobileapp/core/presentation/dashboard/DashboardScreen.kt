/*
 * Acts as the dashboard's view. It binds the screen and its login bottom sheet, forwards user
 * actions to the presenter, and lays out dashboard components. After inflation, the login,
 * register and cancel buttons call the presenter, passing along the last state given to
 * `showBottomLayout`. `render` puts the components in navigation order, draws a header component
 * straight into the main layout, and hands the rest to the list. `inject` must run before any
 * click, because `presenter` is lateinit.
 */
package com.talronor.clm.mobileapp.core.presentation.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DashboardContract
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.databinding.ScreenDashboardBinding
import com.talronor.clm.mobileapp.core.databinding.ViewLoginBottomPanelBinding
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.subjects.BehaviorSubject

class DashboardScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DashboardContract.DashboardView {
    override fun viewName(): String = super<DashboardContract.DashboardView>.viewName()

    companion object {
        // Navigation point that opens this screen through its layout resource.
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_dashboard)
        // View id given to the inflated header, so a later render can find that view and replace
        // it.
        val HEADER_ID = 132
    }

    private lateinit var binding: ScreenDashboardBinding

    override fun showSnackbar(messageRes: Int, view: View?) {
        super<DashboardContract.DashboardView>.showSnackbar(messageRes, view)
    }

    override fun showToast(message: String) {
        super<DashboardContract.DashboardView>.showToast(message)
    }

    override fun showSnackbar(message: String, view: View?) {
        super<DashboardContract.DashboardView>.showSnackbar(message, view)
    }

    private lateinit var bottomPanelBinding : ViewLoginBottomPanelBinding

    override fun init() {
        super<DashboardContract.DashboardView>.init()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenDashboardBinding.bind(this)

        bottomPanelBinding = ViewLoginBottomPanelBinding.bind(binding.viewLoginBottomPanel as View)

        // `BottomSheetBehavior.from` throws if the panel has no bottom sheet behavior in its
        // layout params, so the panel must carry one.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.viewLoginBottomPanel)!!)


        // These three listeners read `loginRegisterState`, which is set only in
        // `showBottomLayout`; a click before that call throws
        // `UninitializedPropertyAccessException`.
        bottomPanelBinding.walkthroughEmailButton.setOnClickListener {
            presenter.loginByMailClicked(loginRegisterState)
        }


        bottomPanelBinding.walkthroughFacebookButton.setOnClickListener {
            presenter.loginByFacebookClicked(loginRegisterState)
        }


        bottomPanelBinding.walkthroughGoogleButton.setOnClickListener {
            presenter.loginByGoogleClicked(loginRegisterState)
        }

        bottomPanelBinding.walkthroughCancelButton.setOnClickListener {
            presenter.cancelOnLoginLayoutPressed()
        }

        initShadow()
    }

    /**
     * Runs for the presenter and for a tap on the shadow. It hides the shadow and moves the sheet
     * to hidden, but leaves the panel's own visibility as it is.
     */
    override fun hideLoginLayout() {
        binding.shadowBg?.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initShadow() {
        binding.shadowBg?.setOnClickListener {
            hideLoginLayout()
        }
    }

    /**
     * Stays null until `onFinishInflate`, so the `?.` calls do nothing before inflation.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    /**
     * Starts as false and replays its latest value to new subscribers. The header's register
     * button pushes true.
     */
    private val registerPressed = BehaviorSubject.createDefault(false)

    private val loginPressed = BehaviorSubject.createDefault(false)

    override fun registerPressed(): BehaviorSubject<Boolean> {
        return registerPressed
    }

    override fun loginPressed(): BehaviorSubject<Boolean> {
        return loginPressed
    }

    override lateinit var presenter: DashboardContract.DashboardPresenter

    /**
     * Marks menu entry 0 as active, then resolves the presenter with this view and the fragment as
     * its arguments.
     */
    override fun inject(fragment: BaseFragment) {
        super<DashboardContract.DashboardView>.inject(fragment)
        injector(context).kodein.instance<MenuContract.View>().setActive(0)
        presenter = injector(context).with(Pair(this, fragment)).instance<DashboardContract.DashboardPresenter>()
    }

    private lateinit var loginRegisterState: DashboardContract.DashboardView.BottomLayoutState

    /**
     * A state other than `LOGIN` or `REGISTER` keeps the previous title but still opens the sheet
     * and shows the shadow.
     */
    override fun showBottomLayout(state : DashboardContract.DashboardView.BottomLayoutState) {
        setVisibleBottomLayout(View.VISIBLE)

        loginRegisterState = state

        if(loginRegisterState == DashboardContract.DashboardView.BottomLayoutState.LOGIN)
            bottomPanelBinding.walkthroughBottomLayoutTitle.setText(R.string.labels_cma_core_quest_login)
        else if(loginRegisterState == DashboardContract.DashboardView.BottomLayoutState.REGISTER)
            bottomPanelBinding.walkthroughBottomLayoutTitle.setText(R.string.labels_cma_core_quest_register)


        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding.shadowBg?.visibility = View.VISIBLE
    }

    /**
     * Changes only the panel's visibility; the sheet state is changed separately.
     */
    override fun setVisibleBottomLayout(visible: Int) {
        (binding.viewLoginBottomPanel as View).visibility = visible

    }

    /**
     * Example: components tagged `[header, a, b, c]` and navigation `[b, a]` give `[b, a]`. The
     * header is then put first, making `[header, b, a]`, and the unlisted `c` is appended, giving
     * `[header, b, a, c]`.
     */
    override fun render(viewState: DashboardContract.DashBoardViewState) {
        val components = viewState.dashboardComponents
        val navigationComponents = mutableListOf<DashboardComponentContract.DashboardComponentController>()
        val removedComponents = mutableListOf<DashboardComponentContract.DashboardComponentController>()
        with(viewState.navigation) {
            // A duplicate navigation tag is added once. A tag with no matching component is
            // skipped.
            forEach { (tag, _) ->
                components.firstOrNull {
                    it.componentModel.componentTag == tag
                }?.let {
                    if (!navigationComponents.any { it.componentModel.componentTag == tag })
                        navigationComponents.add(it)
                }
            }
        }
        // Every component tagged `"header"` is inserted at index 0, so with several such
        // components the last one found ends up first.
        components.forEach { controller ->
            if (controller.componentModel.componentTag == "header") {
                navigationComponents.add(0, controller)
            }
        }
        // Components missing from navigation keep their original order after the navigated ones.
        components.forEach {
            if (!navigationComponents.contains(it)) {
                if (!removedComponents.contains(it)) removedComponents.add(it)
            }
        }
        var list = navigationComponents + removedComponents
        // A header is recognised by its type, not its tag. A `"header"`-tagged component of
        // another type stays in the list as an ordinary row.
        val hasHeader = list.getOrNull(0) is DashboardComponentContract.HeaderDashboardComponent
        if (hasHeader) {
            renderHeaderItem(list[0])
        }
        if (hasHeader) {
            list = list.drop(1)
        }
        // The header is redrawn on every render, but the list is rebuilt only when `updated` is
        // true. Resetting the flag stops the same state from rebuilding the list again.
        if (viewState.updated) {
            viewState.updated = false
            // Each position gets its own view type, equal to its index. So `onCreateView` can
            // index `list` directly, and each controller attaches to its own view; `bindView` has
            // nothing to do.
            binding.dashboardList.setViewTypes(list.mapIndexed { index, controller ->
                Architecture.CLMListView.ViewType(index, controller.layoutRes)
            })
            binding.dashboardList.render(object : Architecture.CLMListView.Renderable {
                override val size = list.size

                override fun onCreateView(view: View, viewType: Int) {
                    list[viewType].attachView(view)
                }

                override fun bindView(view: View, position: Int) {
                }

                override fun getViewTypeForPos(position: Int): Int {
                    return position
                }
            })
        }
    }

    private fun renderHeaderItem(dashCC: DashboardComponentContract.DashboardComponentController) {
        val mainLayout = findViewById<ViewGroup>(R.id.dashboardMainLayout)
        (dashCC.dependencyHandler as? DashboardComponentContract.UsesGlobalView)?.setGlobalView(mainLayout)
        // Removes the header from an earlier render so that headers don't stack.
        mainLayout.findViewById<View>(HEADER_ID)?.let { mainLayout.removeView(it) }
        // The view is inflated against `mainLayout` without attaching it, so that it gets the
        // parent's layout params, and is then added with `addView`.
        val inflatedLayout = LayoutInflater.from(context).inflate(dashCC.layoutRes, mainLayout, false)
        inflatedLayout.id = HEADER_ID
        mainLayout.addView(inflatedLayout)
        // The header layout may lack the login or register views; when they are missing, no
        // listener is set.
        inflatedLayout.findViewById<View>(R.id.login)?.setOnClickListener { loginPressed.onNext(true) }
        inflatedLayout.findViewById<View>(R.id.register)?.setOnClickListener { registerPressed.onNext(true) }
        // The header view is added before `attachView` runs, so it stays in place even if
        // attaching fails.
        try {
            dashCC.attachView(inflatedLayout)
        } catch (e: DashboardComponentContract.DashboardRendererInitializationException) {
            // a header whose renderer fails to initialize is left without content
        }
    }
}
