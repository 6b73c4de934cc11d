package com.talronor.clm.mobileapp.core.domain

import android.app.Activity
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The base of the programs' routers. A program's router maps what each screen reports to the next
 * screen and names the bottom menu; the generic back step here hands the back press to the activity.
 */
abstract class BaseRouter(private val injector: Kodein) : Architecture.Router {

    /** The activity's own back step: pops its backstack, or finishes on the last screen. */
    interface BackHandler {
        fun onBack()
    }

    /** A deep-link or shortcut action with its argument, such as an offer code. */
    class RouteAction(val action: String, val args: Serializable? = null) : Serializable

    private var lastActivity = WeakReference<Activity>(null)

    private val activity get() = injector.instance<ActivityWrapper>().activity


    open fun isMenuVisible(): Boolean = false

    override fun previousScreen() {
        (activity as? BackHandler)?.onBack()
    }

    /** Ends the member's session: on the server when it can, then the local session and data. */
    protected fun logout() {
        injector.instance<UserContract.UserUseCase>().logout().onErrorComplete().subscribe()
    }

    /** Pops count screens off the backstack at once. */
    protected fun backToManyScreen(count: Int) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        repeat(count) { fragmentManager.popBackStackImmediate() }
    }

    /**
     * True the first time it is asked for a new activity whose container already shows a screen: the
     * activity was recreated and its screen restored, so there is nowhere to navigate.
     */
    protected fun screenRecreated(): Boolean {
        val current = activity ?: return false
        val isNewActivity = lastActivity.get() !== current
        lastActivity = WeakReference(current)
        return isNewActivity && current.supportFragmentManager.findFragmentById(R.id.mainRoot) != null
    }
}
