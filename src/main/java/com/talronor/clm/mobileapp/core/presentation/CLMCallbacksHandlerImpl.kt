package com.talronor.clm.mobileapp.core.presentation

import android.content.Intent
import com.talronor.clm.mobileapp.core.Architecture

/**
 * Hands the activity's results, new intents and permission answers to every registered callback, in
 * the order they were added; a new intent counts as consumed when any callback consumes it.
 */
class CLMCallbacksHandlerImpl : Architecture.CLMCallbacksHandler {

    private val callbacks = LinkedHashSet<Architecture.CLMCallback>()

    override fun addCallback(callback: Architecture.CLMCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: Architecture.CLMCallback) {
        callbacks.remove(callback)
    }

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbacks.toList().forEach { it.activityResult(requestCode, resultCode, data) }

    override fun onNewIntent(intent: Intent): Boolean =
        callbacks.toList().map { it.onNewIntent(intent) }.any { it }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        callbacks.toList().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
}
