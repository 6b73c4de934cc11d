/*
 * Stands in for ScratchView (com.anupkumarpanwar:scratchview), which is not served here. Only the members
 * the project calls. The view is a grid of 10 x 10 covered cells over what lies beneath; each touch
 * (down or move) uncovers the cell under the finger, and the listener hears the share uncovered after
 * each new cell, and onRevealed once all of it is.
 */
package com.anupkumarpanwar.scratchview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface IRevealListener {
        fun onRevealed(scratchView: ScratchView)
        fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float)
    }

    private val uncovered = BooleanArray(GRID * GRID)
    private var listener: IRevealListener? = null
    private var strokeWidth = 1
    private val cover = Paint().apply { color = Color.GRAY }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
    }

    fun setRevealListener(listener: IRevealListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if ((event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) && width > 0 && height > 0) {
            val column = (event.x * GRID / width).toInt().coerceIn(0, GRID - 1)
            val row = (event.y * GRID / height).toInt().coerceIn(0, GRID - 1)
            if (!uncovered[row * GRID + column]) {
                uncovered[row * GRID + column] = true
                invalidate()
                val percent = uncovered.count { it }.toFloat() / uncovered.size
                listener?.onRevealPercentChangedListener(this, percent)
                if (percent >= 1f) listener?.onRevealed(this)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cellWidth = width.toFloat() / GRID
        val cellHeight = height.toFloat() / GRID
        for (i in uncovered.indices) {
            if (!uncovered[i]) {
                val left = (i % GRID) * cellWidth
                val top = (i / GRID) * cellHeight
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, cover)
            }
        }
    }

    private companion object {
        const val GRID = 10
    }
}
