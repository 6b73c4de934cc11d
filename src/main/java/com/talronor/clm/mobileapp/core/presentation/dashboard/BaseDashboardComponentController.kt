/*
 * Gets a renderer builder lazily through initBuilder, builds the renderer in attachView and
 * subscribes it to the model's state stream on the main thread. The fields attachedView, rendering
 * and attachListener hold the one live binding, and attaching a new view first drops the old
 * subscription and listener. An attach-state listener on the view then stops rendering when that
 * view leaves the window and starts it again when it comes back. Each start subscribes before
 * calling onViewAttached and runTasks, so states set during those calls reach the renderer.
 */
package com.talronor.clm.mobileapp.core.presentation.dashboard

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Builds the renderer from the builder set in initBuilder(), then renders every state of the model
 * while the view is attached.
 */
abstract class BaseDashboardComponentController<S> : DashboardComponentContract.DashboardComponentController {

    abstract override val componentModel: BaseDashboardComponentModel<S>

    /** Sets rendererBuilder (or calls setRendererBuilder). */
    abstract fun initBuilder()

    var rendererBuilder: DashboardComponentContract.DashboardComponentRenderer.Builder<S>? = null
        /**
         * The setter gets another JVM name because its generated name would clash with the
         * setRendererBuilder function below.
         */
        @JvmName("putRendererBuilder") set

    fun setRendererBuilder(builder: DashboardComponentContract.DashboardComponentRenderer.Builder<S>) {
        rendererBuilder = builder
    }

    private var attachedView: View? = null
    private var rendering: Disposable? = null
    private var attachListener: View.OnAttachStateChangeListener? = null

    private fun builder(): DashboardComponentContract.DashboardComponentRenderer.Builder<S>? {
        // initBuilder runs only while no builder is set; if it sets none, each later call tries
        // again and null is returned.
        if (rendererBuilder == null) initBuilder()
        return rendererBuilder
    }

    override val dependencyHandler: Any?
        get() = builder()

    /**
     * A builder that fails (e.g. without a router) raises DashboardRendererInitializationException.
     */
    override fun attachView(view: View) {
        val builder = builder() ?: throw DashboardComponentContract.DashboardRendererInitializationException(
            IllegalStateException("${javaClass.simpleName} set no renderer builder")
        )
        (builder as? DashboardComponentContract.UsesRouter)?.let {
            // A router already set on the builder is kept; only a missing one is taken from the
            // injector.
            if (it.router == null) it.router = view.context.injector().instance()
        }
        val renderer = try {
            builder.build(view)
        } catch (e: Exception) {
            throw DashboardComponentContract.DashboardRendererInitializationException(e)
        }
        // This runs only after build succeeded, so a failing build leaves the previous view's
        // binding running.
        rendering?.dispose()
        attachListener?.let { attachedView?.removeOnAttachStateChangeListener(it) }
        attachedView = view
        rendering = start(renderer)
        // A list recycles the view: detached, the component stops; attached again, it starts anew.
        // Only the view attached last runs the model.
        attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // isDisposed != false is true when rendering is null or disposed, so the first
                // window attach after attachView, with rendering already live, starts no second
                // subscription.
                if (attachedView === v && rendering?.isDisposed != false) rendering = start(renderer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // These guards make onViewDetached run once per start and ignore a view that a
                // later attachView replaced.
                if (attachedView !== v || rendering?.isDisposed != false) return
                rendering?.dispose()
                componentModel.onViewDetached()
            }
        }.also { view.addOnAttachStateChangeListener(it) }
    }

    private fun start(renderer: DashboardComponentContract.DashboardComponentRenderer<S>): Disposable {
        // The model's BehaviorSubject replays its latest pair, so the renderer draws the current
        // state right away.
        val rendering = componentModel.observeStates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (state, loadingState) -> renderer.render(state, loadingState) }, {})
        componentModel.onViewAttached()
        componentModel.runTasks()
        return rendering
    }
}
