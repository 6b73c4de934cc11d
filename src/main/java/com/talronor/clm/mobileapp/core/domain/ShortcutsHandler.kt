package com.talronor.clm.mobileapp.core.domain

import android.app.Activity
import android.content.Intent
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.injector
import java.lang.ref.WeakReference

/**
 * Opens the destination of an app shortcut: BaseActivity publishes the shortcuts (ShortcutData) with
 * an intent carrying the destination under [SHORTCUT_KEY]; when such an intent comes in, its
 * destination becomes a route action for the program's router, the step the root presenters take
 * for a route intent (onRouteIntent → router.nextScreen).
 */
class ShortcutsHandler : Architecture.CLMCallback {

    private var activity = WeakReference<Activity>(null)

    /** The activity the shortcuts open in. */
    fun init(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onNewIntent(intent: Intent): Boolean {
        val action = routeActionOf(intent) ?: return false
        val activity = activity.get() ?: return false
        activity.injector().instance<Architecture.Router>().nextScreen(action)
        return true
    }

    /** The route action of a shortcut's intent (its destination), null for other intents. */
    fun routeActionOf(intent: Intent): BaseRouter.RouteAction? =
        intent.getStringExtra(SHORTCUT_KEY)?.let { BaseRouter.RouteAction(it) }

    companion object {
        const val SHORTCUT_KEY = "ShortcutKey"
    }
}
