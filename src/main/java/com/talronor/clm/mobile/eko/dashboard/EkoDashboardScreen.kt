package com.talronor.clm.mobile.eko.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenDashboardEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DashboardContract
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import io.reactivex.subjects.BehaviorSubject

/**
 * The eko and srb dashboard: the program's components in the navigation order, the header one
 * (member or guest) placed in dashboardMainLayout above the list. The guest header's login and
 * register buttons push true into loginPressed()/registerPressed(). There is no login bottom panel.
 */
class EkoDashboardScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DashboardContract.DashboardView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_dashboard_eko)
    }

    override lateinit var presenter: DashboardContract.DashboardPresenter
    private lateinit var binding: ScreenDashboardEkoBinding
    private val registerPressed = BehaviorSubject.createDefault(false)
    private val loginPressed = BehaviorSubject.createDefault(false)
    private var header: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenDashboardEkoBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // Opening the dashboard marks the bottom menu's first slot (Home) as active.
        injector(context).instance<MenuContract.View>().setActive(0)
        presenter = injector(context).with(Pair<DashboardContract.DashboardView, Fragment>(this, fragment))
            .instance<DashboardContract.DashboardPresenter>()
    }

    override fun registerPressed(): BehaviorSubject<Boolean> = registerPressed

    override fun loginPressed(): BehaviorSubject<Boolean> = loginPressed

    override fun showBottomLayout(state: DashboardContract.DashboardView.BottomLayoutState) {}

    override fun hideLoginLayout() {}

    override fun render(viewState: DashboardContract.DashBoardViewState) {
        // A view made anew for the kept state (the activity recreated for its language at the start) builds it too.
        if (!viewState.updated && header != null) return
        viewState.updated = false
        // The navigation order first (tags it lists), then the remaining components in their order;
        // the "header" component always leads.
        val ordered = viewState.navigation.keys.mapNotNull { tag ->
            viewState.dashboardComponents.firstOrNull { it.componentModel.componentTag == tag }
        }.distinct()
        var list = (ordered + viewState.dashboardComponents.filter { it !in ordered })
            .sortedBy { if (it.componentModel.componentTag == "header") 0 else 1 }
        if (list.firstOrNull() is DashboardComponentContract.HeaderDashboardComponent) {
            renderHeaderItem(list.first())
            list = list.drop(1)
        }
        binding.dashboardList.setViewTypes(list.mapIndexed { index, controller ->
            Architecture.CLMListView.ViewType(index, controller.layoutRes)
        })
        binding.dashboardList.render(object : Architecture.CLMListView.Renderable {
            override val size = list.size

            override fun onCreateView(view: View, viewType: Int) {
                list[viewType].attachView(view)
            }

            override fun bindView(view: View, position: Int) {}

            override fun getViewTypeForPos(position: Int): Int = position
        })
    }

    private fun renderHeaderItem(controller: DashboardComponentContract.DashboardComponentController) {
        val mainLayout: ViewGroup = binding.dashboardMainLayout
        header?.let { mainLayout.removeView(it) }
        (controller.dependencyHandler as? DashboardComponentContract.UsesGlobalView)?.setGlobalView(mainLayout)
        val view = LayoutInflater.from(context).inflate(controller.layoutRes, mainLayout, false)
        mainLayout.addView(view, 0)
        header = view
        view.findViewById<View>(R.id.guestHeaderLoginButton)?.setOnDebouncedClickListener { loginPressed.onNext(true) }
        view.findViewById<View>(R.id.guestHeaderRegisterButton)?.setOnDebouncedClickListener { registerPressed.onNext(true) }
        try {
            controller.attachView(view)
        } catch (e: DashboardComponentContract.DashboardRendererInitializationException) {
            // a header whose renderer cannot be built stays without content
        }
    }
}
