/*
 * Adapts a Looper into an Executor: each command is posted to that Looper's message queue and runs
 * later on its thread, not inline.
 */
package com.talronor.clm.mobileapp.core.domain.biometric

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class UIThreadExecutor(mainLopper: Looper) : Executor {
    val handler: Handler = Handler(mainLopper)

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
