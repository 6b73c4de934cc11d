package com.talronor.clm.mobileapp.core.util

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that runs [action] for the first click only and ignores further clicks
 * until [CLICK_WINDOW_MILLIS] have passed since the last handled one.
 */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= CLICK_WINDOW_MILLIS) {
            lastClick = now
            action(view)
        }
    }
}
