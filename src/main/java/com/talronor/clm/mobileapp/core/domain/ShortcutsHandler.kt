package com.talronor.clm.mobileapp.core.domain

import android.content.Intent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseActivity
import java.lang.ref.WeakReference

/**
 * Opens the destination of an app shortcut: BaseActivity publishes the shortcuts (ShortcutData) with
 * an intent carrying the destination under [SHORTCUT_KEY]; when such an intent comes in, its
 * destination goes to the activity's root presenter as a route action.
 */
class ShortcutsHandler : Architecture.CLMCallback {

    private var activity = WeakReference<BaseActivity>(null)

    /** The activity whose root presenter takes the shortcuts' route actions. */
    fun init(activity: BaseActivity) {
        this.activity = WeakReference(activity)
    }

    override fun onNewIntent(intent: Intent): Boolean {
        val action = routeActionOf(intent) ?: return false
        val activity = activity.get() ?: return false
        activity.presenter.onRouteIntent(action)
        return true
    }

    /** The route action of a shortcut's intent (its destination), null for other intents. */
    fun routeActionOf(intent: Intent): BaseRouter.RouteAction? =
        intent.getStringExtra(SHORTCUT_KEY)?.let { BaseRouter.RouteAction(it) }

    companion object {
        const val SHORTCUT_KEY = "ShortcutKey"
    }
}
