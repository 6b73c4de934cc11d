/*
 * Extends the ScratchView base class so that one listener hears each time a touch gesture ends,
 * whether the finger lifts or the gesture is cancelled.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.anupkumarpanwar.scratchview.ScratchView

/** A scratch card that also tells when the finger lifts (or the gesture is cancelled). */
class CLMScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScratchView(context, attrs, defStyleAttr) {

    interface CLMScratchViewListener {
        fun pressedGestureFinished()
    }

    /**
     * Holds at most one listener. Until setCLMScratchViewListener is called, gesture ends go
     * unreported.
     */
    private var clmListener: CLMScratchViewListener? = null

    fun setCLMScratchViewListener(listener: CLMScratchViewListener) {
        clmListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base class handles the touch first, so its own state is already updated when the
        // listener is called.
        val handled = super.onTouchEvent(event)
        // Only ACTION_UP and ACTION_CANCEL trigger the callback. The handled flag from the base is
        // returned unchanged.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) clmListener?.pressedGestureFinished()
        return handled
    }
}
