package com.talronor.clm.mobile.eko.lottery.details

import android.animation.ValueAnimator
import androidx.annotation.RawRes

/**
 * Plays the wheel's frames: from the start to scratchId (the wheel appears), then each idle range once
 * while the draw is awaited (it then rests on the last frame), then one of the end ranges for the
 * outcome (the first for a win, the second for a loss) and endFrame.
 */
class SpinningWheelAnimator(private val input: InstantWinAnimationInput, private val onFrame: (Int) -> Unit) {

    data class InstantWinAnimationInput(
        @RawRes val animation: Int,
        val scratchId: Int,
        val endFrame: Int,
        val startEnd: List<Pair<Int, Int>>,
        val startIdle: List<Pair<Int, Int>>
    )

    private var animator: ValueAnimator? = null

    fun start() = play(0, input.scratchId) { idle(0) }

    private fun idle(index: Int) {
        val range = input.startIdle.getOrNull(index) ?: return
        play(range.first, range.second) { idle(index + 1) }
    }

    /** Plays the outcome's end range, then calls done. */
    fun finish(win: Boolean, done: () -> Unit) {
        val range = input.startEnd[if (win) 0 else 1]
        play(range.first, range.second) { onFrame(input.endFrame); done() }
    }

    fun cancel() {
        animator?.removeAllListeners()
        animator?.cancel()
    }

    private fun play(from: Int, to: Int, then: () -> Unit) {
        cancel()
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = (to - from) * FRAME_MILLIS
            addUpdateListener { onFrame(it.animatedValue as Int) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) = then()
            })
            start()
        }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
