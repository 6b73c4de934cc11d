package com.talronor.clm.mobileapp.core.domain

import android.content.Intent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.talronor.clm.mobileapp.core.presentation.BaseActivity
import java.lang.ref.WeakReference

/**
 * Opens the destination of an app shortcut: BaseActivity publishes the shortcuts (ShortcutData) with
 * an intent carrying the destination under [SHORTCUT_KEY]; when such an intent comes in, its
 * destination goes to the activity's root presenter as a route action; so does a tapped notification's
 * ActionModel (under ActionModel.ACTION_MODEL_KEY).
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

    /** The route action of a shortcut's intent (its destination) or of a tapped notification's (its ActionModel), null for other intents. */
    fun routeActionOf(intent: Intent): BaseRouter.RouteAction? =
        intent.getStringExtra(SHORTCUT_KEY)?.let { BaseRouter.RouteAction(it) }
            ?: intent.getParcelableExtra<ActionModel>(ActionModel.ACTION_MODEL_KEY)?.let { model -> model.action?.let { BaseRouter.RouteAction(it, model.id) } }

    companion object {
        const val SHORTCUT_KEY = "ShortcutKey"
    }
}
