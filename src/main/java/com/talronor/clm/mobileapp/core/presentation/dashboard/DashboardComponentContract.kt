package com.talronor.clm.mobileapp.core.presentation.dashboard

import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobileapp.core.Architecture
import java.io.Serializable

/**
 * One component of the dashboard: a controller that inflates its layout, a model that loads the
 * component's data and a renderer that draws it.
 */
interface DashboardComponentContract {

    interface DashboardComponentController {
        val componentModel: DashboardComponentModel

        /** The layout the component's view is inflated from. */
        val layoutRes: Int

        /** The object that receives what the host view gives the component (see UsesGlobalView). */
        val dependencyHandler: Any?
            get() = null

        /** Binds the inflated view to the component and starts loading its data. */
        fun attachView(view: View) {}
    }

    interface DashboardComponentModel {
        /** Matches the tags of the dashboard navigation rule. */
        val componentTag: String?
            get() = null

        fun onViewAttached() {}

        fun onViewDetached() {}

        fun runTasks() {}
    }

    interface DashboardComponentRenderer<S> {
        fun render(state: S?, loadingState: Architecture.CLMLoadingState)

        interface Builder<S> {
            fun build(view: View): DashboardComponentRenderer<S>
        }
    }

    /** A renderer builder that needs the router before build(). */
    interface UsesRouter {
        var router: Architecture.Router?
    }

    /** A component that needs the screen's main layout (e.g. to place a bottom sheet). */
    interface UsesGlobalView {
        fun setGlobalView(view: ViewGroup?)
    }

    /** Marks the component shown above the list, outside of it. */
    interface HeaderDashboardComponent

    /** What a component hands to the router when the user taps into it. */
    interface DashboardRoute : Serializable

    class DashboardRendererInitializationException(cause: Throwable) : RuntimeException(cause)
}
